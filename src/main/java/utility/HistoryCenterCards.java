/*
 * Records one round of center cards: a map from integer key to Card, the first turn and the
 * winner's seat index. getCards returns the same map object that SetCards stored, so later changes
 * to that map are seen by both sides.
 */
package utility;

import java.util.Map;

public class HistoryCenterCards {

	private Map<Integer, Card> Cards;
	private int FirstTurn;
	private int winnerSeatIndex;
	
	public int getFirstTurn()
	{
		return FirstTurn;
	}
	public void SetFirstTurn(int i)
	{
		FirstTurn = i;
	}
	public int getWinnerSeatIndex()
	{
		return winnerSeatIndex;
	}
	
	public Map<Integer, Card> getCards()
	{
		return Cards;
	}
	
	public void SetWinnerSeatIndex(int winnerSeatIndex)
	{
		this.winnerSeatIndex = winnerSeatIndex;
	}
	public void SetCards(Map<Integer, Card> c)
	{
		 Cards = c;
	}

}
