import graph.List;

/**
 * Prioritaetsschlange fuer den Dijkstra-Algorithmus: die Knoten stehen aufsteigend nach ihrer
 * Distanz, der Knoten mit der kleinsten Distanz vorn.
 */
public class PrioritaetsSchlange {

	private List<DijkstraVertex> liste = new List<DijkstraVertex>();

	/**
	 * Fuegt den Knoten vor dem ersten Knoten mit groesserer Distanz ein, bei gleicher Distanz
	 * also hinter den schon wartenden.
	 */
	public void fuegeEin(DijkstraVertex pKnoten) {
		liste.toFirst();
		while (liste.hasAccess() && liste.getContent().gibDistanz() <= pKnoten.gibDistanz())
			liste.next();
		if (liste.hasAccess())
			liste.insert(pKnoten);
		else
			liste.append(pKnoten);
	}

	public void toFirst() {
		liste.toFirst();
	}

	/**
	 * @return der aktuelle Knoten, nach toFirst() der mit der kleinsten Distanz
	 */
	public DijkstraVertex getObject() {
		return liste.getContent();
	}

	public void remove() {
		liste.remove();
	}

	public boolean isEmpty() {
		return liste.isEmpty();
	}

	/**
	 * @return die Knoten in der Reihenfolge der Schlange mit ihren Distanzen, z.B. "A(0.0) B(2.5) "
	 */
	public String toString() {
		String ausgabe = "";
		liste.toFirst();
		while (liste.hasAccess()) {
			ausgabe += liste.getContent().getID() + "(" + liste.getContent().gibDistanz() + ") ";
			liste.next();
		}
		return ausgabe;
	}
}
