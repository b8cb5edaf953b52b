package graph;

import java.io.Serializable;

/**
 * Stand-in for the class Edge of the handed-over library graph: an undirected, weighted edge with
 * a mark.
 */
public class Edge implements Serializable {

	private Vertex[] vertices;
	private double weight;
	private boolean mark = false;

	public Edge(Vertex pVertex, Vertex pAnotherVertex, double pWeight) {
		vertices = new Vertex[] { pVertex, pAnotherVertex };
		weight = pWeight;
	}

	/**
	 * @return the two ends, in the order given to the constructor
	 */
	public Vertex[] getVertices() {
		return new Vertex[] { vertices[0], vertices[1] };
	}

	public double getWeight() {
		return weight;
	}

	public void setWeight(double pWeight) {
		weight = pWeight;
	}

	public void setMark(boolean pMark) {
		mark = pMark;
	}

	public boolean isMarked() {
		return mark;
	}
}
