package graph;

import java.io.Serializable;

/**
 * Stand-in for the class Vertex of the handed-over library graph: a vertex with an ID and a mark.
 */
public class Vertex implements Serializable {

	private String id;
	private boolean mark = false;

	public Vertex(String pID) {
		id = pID;
	}

	public String getID() {
		return id;
	}

	public void setMark(boolean pMark) {
		mark = pMark;
	}

	public boolean isMarked() {
		return mark;
	}
}
