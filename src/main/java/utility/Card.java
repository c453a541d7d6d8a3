/*
 * Models a playing card as an int rank and a suit letter, and gives cards a natural order: first
 * by a suit index from getSuitInt, then by rank. That order lets sorted collections and
 * Collections.sort group a hand by suit.
 */
package utility;

public class Card implements Comparable<Card>{

	/* Card suits are one of: l, f, c, k */
	
	private int cardRank;
	private String cardSuit;

	public void setSuit(String cardSuit)
	{
		this.cardSuit = cardSuit;
	}

	public String getSuit()
	{
		return this.cardSuit;
	}

	public void setRank(int cardRank)
	{
		this.cardRank = cardRank;
	}
	
	public int getRank()
	{
		return this.cardRank;
	}

	
	/**
	 * Takes a Card, so it overloads Object.equals rather than overriding it; a null suit on either
	 * card makes contentEquals throw NullPointerException.
	 */
	public boolean equals(Card o)
	{
		boolean isEqual = false;
		if (this.cardSuit.contentEquals(o.cardSuit)) {
			if (this.cardRank == o.cardRank) {
				isEqual = true;
			}
		}
		return isEqual;
	}
	
	
	/**
	 * Maps l, f, c, k to 0 to 3; any other suit string also yields 0, the same as "l".
	 */
	public int getSuitInt(){
		
		int k = 0;
		
		if(cardSuit.contentEquals("l")){ k = 0; }
		else if(cardSuit.contentEquals("f")){ k = 1; }
		else if(cardSuit.contentEquals("c")){ k = 2; }
		else if(cardSuit.contentEquals("k")){ k = 3; }
		
		return k;
	}
	
	public String toString() {
		return this.cardSuit+"-"+this.cardRank;
	}

	/**
	 * Example: l-9 against f-2 gives -1, because suit index 0 is below 1, so rank is never
	 * checked.
	 */
	@Override
	public int compareTo(Card another) {
		int i = 1; 
		
		if(this.getSuitInt() > another.getSuitInt()) i = 1;
		else if(this.getSuitInt() < another.getSuitInt()) i = -1;
		else{
			
			if(this.getRank() > another.getRank()) i = 1;
			else if(this.getRank() < another.getRank()) i = -1;
			else i = 0;
		}
		
		return i;
	}
	
}
