/*
 * Holds one round's score figures for three seats (bottom, right, left): a target, a won count and
 * a difference for each, plus the round number. Every member is a plain getter or setter; no
 * setter derives the difference from the other two values, so callers must set the diff fields
 * themselves.
 */
package pojo;

public class ScorecardData {
	
	/**
	 * Stored and returned as given; toString leaves it out.
	 */
	private int roundNo;
	private int TargetHandBottom;
	private int winHandBottom;
	/**
	 * Set only through setDiffBottom; nothing here computes it from target and won values.
	 */
	private int diffBottom;
	
	private int TargetHandRight;
	private int winHandRight;
	private int diffRight;
	
	private int TargetHandLeft;
	private int winHandLeft;
	private int diffLeft;
	
	public void setRoundNo(int roundNo)
	{
		this.roundNo = roundNo;
	}
	public int getRoundNo()
	{
		return roundNo;
	}
	
	public void setTargetHandBottom(int totalHand){
		this.TargetHandBottom = totalHand;
	}
	
	public int getTargetHandBottom(){
		return TargetHandBottom;
	}

	public void setTargetHandRight(int totalHand){
		this.TargetHandRight = totalHand;
	}
	
	public int getTargetHandRight(){
		return TargetHandRight;
	}

	public void setTargetHandLeft(int totalHand){
		this.TargetHandLeft = totalHand;
	}
	
	public int getTargetHandLeft(){
		return TargetHandLeft;
	}

	public void setWinHandBottom(int winHand){
		this.winHandBottom = winHand;
	}
	
	public int getWinHandBottom(){
		return winHandBottom;
	}
	
	public void setWinHandRight(int winHand){
		this.winHandRight = winHand;
	}
	
	public int getWinHandRight(){
		return winHandRight;
	}
	
	public void setWinHandLeft(int winHand){
		this.winHandLeft = winHand;
	}
	
	public int getWinHandLeft(){
		return winHandLeft;
	}

	public void setDiffBottom(int diffHand){
		this.diffBottom = diffHand;
	}
	
	public int getDiffBottom(){
		return diffBottom;
	}

	public void setDiffRight(int diffHand){
		this.diffRight = diffHand;
	}
	
	public int getDiffRight(){
		return diffRight;
	}
	
	public void setDiffLeft(int diffHand){
		this.diffLeft = diffHand;
	}
	
	public int getDiffLeft(){
		return diffLeft;
	}

	/**
	 * Prints target then won count for each seat in bottom, right, left order; the round number
	 * and the three diff fields are not printed.
	 */
	public String toString()
	{
		return " Bottom : "+ TargetHandBottom+ " "+ winHandBottom+ " Right : "+ TargetHandRight+ " "+ winHandRight+ " Left : "+ TargetHandLeft+ " "+ winHandLeft ;
	}

}
