import graph.Vertex;

import java.io.Serializable;

/**
 * Erweitert die uebergebene Klasse Vertex um die Postion auf der Zeichenflaeche
 */

public class VertexPos extends Vertex implements Serializable{
	
	/**
	 * x-Position des Knotens auf dem Zeichenbereich
	 */
	int xPos;
	/**
	 * y-Position des Knotens auf dem Zeichenbereich
	 */
	int yPos;

	/**
	 * Konstruktor der Klasse VertexPos, um einen Knoten mit pID und den uebergebenen Postionen zu erstellen
	 * @param pID	String mit dem der Knoten indiziert wird
	 * @param pX	x-Position des Knotens auf dem Zeichenbereich
	 * @param pY 	y-Position des Knotens auf dem Zeichenbereich
	 */
	public VertexPos(String pID, int pX, int pY){
		super(pID);
		xPos = pX;
		yPos = pY;
	}
	
	/**
	 * Methode um die x-Position des Vertex zu erhalten
	 * @return		x-Position des Knotens
	 */
	public int getX(){
		
		return xPos;
	}
	
	/**
	 * Methode um die y-Position des Vertex zu erhalten
	 * @return		y-Position des Knotens
	 */
	public int getY(){
		
		return yPos;
	}
	
	/**
	 * Methode um die Postion eines Knotens zu setzen
	 * @param x		x-Position des Knotens
	 * @param y		y-Position des Knotens
	 */
	public void setXY(int x, int y){
		// Only the position changes; the ID stays as set in the constructor.
		xPos = x;
		yPos = y;
	}
	
	/**
	 * Test, ob die uebergebene Position (x,y) innerhalb des Vertex-Bereichs liegt 
	 * @param 	x 	x-Position
	 * @param 	y	y-Position
	 * @return  true wenn (x,y) innerhalb Knoten
	 */
	public boolean contains(int x, int y){
        // The hit area is a 26 by 26 square centred on the position, with its borders excluded.
        // For xPos 100, x from 88 to 112 counts, but 87 and 113 do not.
        if(x > xPos-13 && y > yPos-13 && x < xPos+13 && y < yPos+13){
            return true;
        }else{
            return false;
        }       
    }
		
}
