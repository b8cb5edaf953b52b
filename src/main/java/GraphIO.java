import graph.Graph;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Speichert und laedt einen Graphen als Datei (.grf) mit Java-Serialisierung. Die Knoten bleiben
 * DijkstraVertex mit ID und Position, die Kanten behalten ihre Gewichte.
 */
public class GraphIO {

	public void save(Graph pGraph, String pPfad) {
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(pPfad))) {
			out.writeObject(pGraph);
		}
		catch (Exception e) { e.printStackTrace(); }
	}

	/**
	 * @return der gelesene Graph; ein leerer Graph, wenn die Datei keinen Graphen enthaelt oder
	 *         nicht gelesen werden kann
	 */
	public Graph load(String pPfad) {
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(pPfad))) {
			return (Graph) in.readObject();
		}
		catch (Exception e) {
			e.printStackTrace();
			return new Graph();
		}
	}
}
