package graph;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Stand-in for the class Graph of the handed-over library graph: an undirected graph of Vertex
 * and Edge objects. Every method that returns a List returns a new one, in insertion order, so a
 * caller may change the graph or the list while it walks the list.
 */
public class Graph implements Serializable {

	private ArrayList<Vertex> vertices = new ArrayList<Vertex>();
	private ArrayList<Edge> edges = new ArrayList<Edge>();

	public List<Vertex> getVertices() {
		List<Vertex> result = new List<Vertex>();
		for (Vertex v : vertices)
			result.append(v);
		return result;
	}

	public List<Edge> getEdges() {
		List<Edge> result = new List<Edge>();
		for (Edge e : edges)
			result.append(e);
		return result;
	}

	/**
	 * @return the edges at pVertex
	 */
	public List<Edge> getEdges(Vertex pVertex) {
		List<Edge> result = new List<Edge>();
		for (Edge e : edges)
			if (touches(e, pVertex))
				result.append(e);
		return result;
	}

	public List<Vertex> getNeighbours(Vertex pVertex) {
		List<Vertex> result = new List<Vertex>();
		List<Edge> edgesAt = getEdges(pVertex);
		for (edgesAt.toFirst(); edgesAt.hasAccess(); edgesAt.next()) {
			Vertex[] ends = edgesAt.getContent().getVertices();
			result.append(ends[0] == pVertex ? ends[1] : ends[0]);
		}
		return result;
	}

	/**
	 * @return the vertex with the ID pID, or null
	 */
	public Vertex getVertex(String pID) {
		for (Vertex v : vertices)
			if (v.getID().equals(pID))
				return v;
		return null;
	}

	/**
	 * @return the edge joining the two vertices in either order, or null
	 */
	public Edge getEdge(Vertex pVertex, Vertex pAnotherVertex) {
		for (Edge e : edges) {
			Vertex[] ends = e.getVertices();
			if ((ends[0] == pVertex && ends[1] == pAnotherVertex) || (ends[0] == pAnotherVertex && ends[1] == pVertex))
				return e;
		}
		return null;
	}

	public void addVertex(Vertex pVertex) {
		vertices.add(pVertex);
	}

	public void addEdge(Edge pEdge) {
		edges.add(pEdge);
	}

	/**
	 * Removes the vertex together with its edges.
	 */
	public void removeVertex(Vertex pVertex) {
		vertices.remove(pVertex);
		edges.removeIf(e -> touches(e, pVertex));
	}

	public void removeEdge(Edge pEdge) {
		edges.remove(pEdge);
	}

	private static boolean touches(Edge pEdge, Vertex pVertex) {
		Vertex[] ends = pEdge.getVertices();
		return ends[0] == pVertex || ends[1] == pVertex;
	}

	public void setAllVertexMarks(boolean pMark) {
		for (Vertex v : vertices)
			v.setMark(pMark);
	}

	public void setAllEdgeMarks(boolean pMark) {
		for (Edge e : edges)
			e.setMark(pMark);
	}

	public boolean allVerticesMarked() {
		for (Vertex v : vertices)
			if (!v.isMarked())
				return false;
		return true;
	}
}
