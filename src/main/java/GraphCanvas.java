import graph.Edge;
import graph.Graph;
import graph.List;
import graph.Vertex;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.HashMap;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Draws the graph and edits it with the mouse. The shapes map holds the hit areas under three
 * kinds of key: the vertex ID for a circle, the two vertex IDs joined for an edge polygon, and the
 * same key plus "W" for a weight box.
 */
public class GraphCanvas extends JPanel implements MouseListener, MouseMotionListener 
{
  private boolean insertVertex, editGraph;
  private Graph bspGraph;	
  /**
   * Name for the next inserted vertex; only its first character is used and counted up.
   */
  String vname = "A";
  private int altMouseX, altMouseY;
  private HashMap<String, Shape> shapes = new HashMap<String, Shape>();
  private DijkstraVertex vertexMousePressed = null;
  
  private boolean pause = false;

  /**
   * Konstruktor.
   * 
   * @param graph bereits initialisiertes Graph-Objekt
   */
  public GraphCanvas(Graph graph)
  {
    insertVertex = false;
    editGraph = false;
    bspGraph = graph;
    addMouseListener(this);
    addMouseMotionListener(this);
  }
	
  /**
   * Abfrage, ob eine Animation ablaufen soll.
   * 
   * @return pause
   */
  public boolean getPause()
  {
    return pause;
  }
	
  /**
   * Stellt ein, ob eine Animation ablaufen soll, oder unterbrochen werden soll.
   * 
   * @param fPause - boolean-Wert
   */
  public void setPause(boolean fPause)
  {
    pause = fPause;
  }
	
   
  /**
   * Schaltet das EinfÃ¼gen eines Knotens ein oder aus.
   */
  public void toggleInsertVertex()
  {
    // The two modes exclude each other: switching insert mode turns editing off.
    insertVertex = ! insertVertex;
    deleteAllMarks();
    editGraph = false;
  }
  
  /**
   * Schaltet das Editieren eines Graphen ein oder aus.
   */
  public void toggleEditGraph()
  {
    editGraph = ! editGraph;
    insertVertex = false;   
    // Leaving edit mode clears the marks made while editing.
    if (! editGraph) 
    {
      deleteAllMarks();
      repaint();
    }
  }
  
  
  /**
   * Setzt den Namen fÃ¼r den nÃ¤chsten eingefÃ¼gten Knoten auf "A" zurÃ¼ck.
   */
  public void resetVName()
  {
    vname = "A";
  }
  
  /**
   * Methode zum Setzen des anzuzeigenden Graphen.
   */
  public void setGraph(Graph graf)
  {
    bspGraph = graf;
    List<Vertex> vList = bspGraph.getVertices();
    // The hit areas are rebuilt for the new graph, so no entries from the old one remain.
    shapes.clear();
    vList.toFirst();
    char max ='A';
    while (vList.hasAccess())
    {
      DijkstraVertex vp = (DijkstraVertex) vList.getContent();
      int x = vp.getX();
      int y = vp.getY();
      String id = vp.getID();
      // Circle with diameter 26 centred on the vertex position.
      shapes.put(id, new Ellipse2D.Double (x-13, y-13, 26, 26));
      char z = id.charAt(0);
      if (z > max)
    	max = z;
      vList.next(); 
    }
    // The next name follows the largest first letter: with A and C it is "D". An empty graph gives
    // "B", since max starts at 'A'.
    max++;
    vname = "" + max;
  }
  
  
  /**
   * LÃ¶scht alle Markierungen im Graph.
   */
  public void deleteAllMarks()
  {
    bspGraph.setAllVertexMarks(false);
    bspGraph.setAllEdgeMarks(false);
  }
  
  /**
	 * Default-Zeichenmethode Ã¼berschrieben, so dass alle Knoten und Kanten auf der FlÃ¤che dargestellt werden.
	 * Markierte Knoten bzw. Kanten werden durch dickere, rote Darstellung kenntlich gemacht. 
	 * Die Shapes, die gezeichnet werden, werden in einer HashMap gespeichert. 
	 */
  public void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    Graphics2D g2d = (Graphics2D) g;
    // Edges first, so the white vertex fill covers the line ends.
    paintEdges(g2d);
    paintVertices(g2d);
  }
  
  /**
   * Methode zum Zeichnen der Knoten des Graphen.
   */
  public void paintVertices(Graphics2D g2d)
  {
    List<Vertex> vList = bspGraph.getVertices();
    vList.toFirst();
    while (vList.hasAccess())
    {
      DijkstraVertex v = (DijkstraVertex) vList.getContent();
      int x = v.getX();
      int y = v.getY();
      String id = v.getID();
      g2d.setColor(Color.white);
      // Needs a shapes entry for every vertex, as made by setGraph, mouseClicked or mouseDragged.
      g2d.fill(shapes.get(id));
      if (v.isMarked())
      {
    	g2d.setStroke(new BasicStroke(3));
        g2d.setColor(Color.red);
      }
      else
      {
        g2d.setStroke(new BasicStroke(1));
        g2d.setColor(Color.black);
      }
      g2d.draw(shapes.get(id));
      g2d.drawString(id, x - 4, y + 4);
      vList.next();  
    }
  }
  
  /**
   * Methode zum Zeichnen der Kanten des Graphen.
   */
  public void paintEdges(Graphics2D g2d)
  {
    List<Edge> eList = bspGraph.getEdges();        
    if (! eList.isEmpty())
    {
      eList.toFirst();
      while (eList.hasAccess())
      {
        Edge e = eList.getContent();
        Vertex[] v = e.getVertices();
        int x1 = ((DijkstraVertex) v[0]).getX();
        int y1 = ((DijkstraVertex) v[0]).getY();
        int x2 = ((DijkstraVertex) v[1]).getX();
        int y2 = ((DijkstraVertex) v[1]).getY();
        
        if (e.isMarked())
        {
          g2d.setStroke(new BasicStroke(3));
          g2d.setColor(Color.red);
        }
        else
        {
          g2d.setStroke(new BasicStroke(1));
          g2d.setColor(Color.black);
        }
        Line2D l2d = new Line2D.Double (x1, y1, x2, y2);
        g2d.draw(l2d);
  
        // Hit area around the line, shifted 7 pixels along both axes at each end. From (0,0) to
        // (100,0) this gives (-7,-7), (93,-7), (107,7), (7,7).
        Polygon pol = new Polygon();
        pol.addPoint(x1-7, y1-7);
        pol.addPoint(x2-7, y2-7);
        pol.addPoint(x2+7, y2+7);
        pol.addPoint(x1+7, y1+7);
        String key = v[0].getID() + v[1].getID();
        // Rebuilt on every paint, so searchEdge and searchWeight find an edge only after it has
        // been painted once.
        shapes.put(key, pol);
        // Midpoint with integer division: (10,10) to (15,20) gives (12,15).
        paintWeight(g2d, e.getWeight(), x1 + (x2-x1) / 2, y1 + (y2 - y1) / 2, key);
        eList.next();    
      }
    }
  }
  
  /**
   * Darstellung des Gewichts der Kanten des Graphen.
   */
  public void paintWeight(Graphics2D g2d, double w, double x, double y, String key)
  {
    String wString = w + "";
    FontMetrics fm = g2d.getFontMetrics();
    double width =  fm.stringWidth(wString);
    double height = fm.getHeight();
    // Box 2 pixels wider than the text on each side, centred on (x,y).
    Rectangle2D r2d = new Rectangle2D.Double (x-width/2-2, y-height/2-2, width+4, height+4); 
    key += "W";
    shapes.put(key, r2d);
    g2d.setColor(Color.white);
    g2d.fill(r2d);
    g2d.setColor(Color.black);
    g2d.setStroke(new BasicStroke(1));
    g2d.setColor(Color.black);
    g2d.draw(r2d);
    g2d.drawString(wString, (int) (x-width/2), (int) (y+height/2-3));
	 }
  
  /**
   * Methode zum Auffinden eines Knotens, der den Punkt x, y beinhaltet.
   */
  public DijkstraVertex searchVertex(int x, int y)
  {
    // Returns the first hit in vertex list order, or null.
    List<Vertex> vList = bspGraph.getVertices();
    vList.toFirst();
    boolean found = false;
    DijkstraVertex v = null;
    while (vList.hasAccess() && !found)
    {
      v = (DijkstraVertex) vList.getContent();
      if (v.contains(x, y)) 
        found = true;
      else vList. next();
    }
    if (found) return (v);
      else return null;
  }
  
  /**
   * Methode zum Auffinden einer Kante, deren Viereck den Punkt x, y beinhaltet.
   */
  public Edge searchEdge(int x, int y)
  {
    List<Edge> eList = bspGraph.getEdges();
    eList.toFirst();
    boolean found = false;
    Edge e = null;
    while (eList.hasAccess() && !found)
    {
      e = eList.getContent();
      Vertex[] vertices = e.getVertices();
      // The key must be built in the same order as in paintEdges.
      String key = vertices[0].getID() + vertices[1].getID();
      Shape sh = shapes.get(key);
      if (sh.contains(x, y))
        found = true;
      else eList. next();
    }
    if (found) return (e);
      else return null;
  }
  
  /**
   * Methode zum Auffinden einer Kante, deren Rechteck den Punkt x, y beinhaltet.
   */
  public Edge searchWeight(int x, int y)
  {
    List<Edge> eList = bspGraph.getEdges();
    eList.toFirst();
    boolean found = false;
    Edge e = null;
    Shape sh = null;
    while (eList.hasAccess() && !found)
    {
      e = eList.getContent();
      Vertex[] vertices = e.getVertices();
      String key = vertices[0].getID() + vertices[1].getID();
      key += "W";
      sh = shapes.get(key);
      if (sh.contains(x, y))
        found = true;
      else eList. next();
    }
    if (found) return (e);
      else return null;
  }
  
  /**
   * Methode zum LÃ¶schen der markierten Knoten und Kanten des Graphen.
   */
  public void loesche()
  {
    // Marked vertices are removed first; the edge list is fetched only afterwards.
    List<Vertex> vList = bspGraph.getVertices();
    vList.toFirst();
    while (vList.hasAccess())
    {
      Vertex v = vList.getContent();
      if (v.isMarked())
        bspGraph.removeVertex(v);
      vList. next();
    }
    List<Edge> eList = bspGraph.getEdges();
    eList.toFirst();
    while (eList.hasAccess())
    {
      Edge e = eList.getContent();
      if (e.isMarked())
        bspGraph.removeEdge(e);
      eList. next();
    }
    repaint();
  }
  
  /**
   * Methode zur Abfrage eines neuen Gewichts fÃ¼r eine Kante.
	 * 
	 * @return das eingegebene Gewicht, bei Abbruch oder ungÃ¼ltiger Eingabe altGewicht
   */
  public double newWeight(String id1, String id2, double altGewicht)
  {
    double dGewicht = altGewicht;
    // Cancel returns null and keeps the old weight.
    String gewicht = JOptionPane.showInputDialog(null, 
    "Gewicht der Kante von " + id1 + " nach " + id2, "Gewicht", JOptionPane.PLAIN_MESSAGE);
    if(gewicht != null)
    {
      try { dGewicht = Double.parseDouble(gewicht); }
      catch (NumberFormatException exc)
      {
        dGewicht = altGewicht;
        System.out.println("Kein gÃ¼ltiges Gewicht");
      }
    }
    return dGewicht;
  }

  /**
   * Methode zum interaktiven Anlegen der Kanten zwischen den Knoten.
	 * Es werden alle mÃ¶glichen Kanten zwischen den markierten Knoten angelegt.
   */
  public void neueKanten()
  {
    List<Vertex> vList = bspGraph.getVertices();
    vList.toFirst();
    while (vList.hasAccess())
    {
      Vertex vBegin = vList.getContent();
      if (vBegin.isMarked())
      {
        List<Vertex> v2List = bspGraph.getVertices();
        v2List.toFirst();
        while (v2List.hasAccess())
        {
          Vertex vEnd = v2List.getContent();
          boolean hasEdge = (bspGraph.getEdge(vBegin, vEnd) != null);
          // Checked for each ordered pair of distinct marked vertices, and only where getEdge
          // finds no edge yet.
          if (vEnd.isMarked() && vBegin != vEnd && ! hasEdge)
          {
            // The edge is added with weight 0 before the dialog, so it keeps 0 if the dialog is
            // cancelled.
            Edge newEdge = new Edge(vBegin, vEnd, 0);
            bspGraph.addEdge(newEdge);
            newEdge.setWeight(this.newWeight(vBegin.getID(), vEnd.getID(), 0));          
          }
          v2List.next();
        }
      }
      vList. next();
    }
    repaint();
  }

	
  /**
   * MÃ¶gliche Reaktionen auf einen Mausklick werden implementiert:
	 * Je nachdem, ob insertVertex gesetzt ist, oder ob editGraph gesetzt ist, wird ein Knoten erzeugt oder 
	 * ein Knoten markiert bzw. umgekehrt, das Gewicht geÃ¤ndert, oder eine Kante markiert bzw. umgekehrt.
   */
  public void mouseClicked(MouseEvent e) 
  {
    if (insertVertex)
    {
      DijkstraVertex v = new DijkstraVertex(vname, e.getX(), e.getY()); 
      bspGraph.addVertex(v);
      // Same 26-pixel circle as in setGraph, so hit testing matches the drawing.
      Ellipse2D el = new Ellipse2D.Double (e.getX()-13, e.getY()-13, 26, 26);
      shapes.put(vname, el);
      char z = vname.charAt(0);
      // The next name is the next character: "A" gives "B", and after "Z" comes "[".
      z++;
      vname = "" + z;
      repaint();
    } 
    else if (editGraph)
    {
      DijkstraVertex v = searchVertex(e.getX(), e.getY());
      if (v != null)
      {
        if (v.isMarked())
          v.setMark(false);
        else v.setMark(true);
        repaint();
      }
      else
      {
        // The weight box lies on the line inside the edge polygon, so it is tested first;
        // otherwise a click on the box would mark the edge.
        Edge edge = searchWeight(e.getX(), e.getY());
        if (edge != null)
        {
          Vertex[] vertices = edge.getVertices();          
          edge.setWeight(newWeight(vertices[0].getID(), vertices[1].getID(), 
          edge.getWeight()));
          repaint();
        }
        else
        {
          edge = searchEdge(e.getX(), e.getY());
          if (edge != null)
          {
            if (! edge.isMarked())
              edge.setMark(true);
            else edge.setMark(false);
            repaint();
          }
        } 
      }
    }
  }
  
  /**
   * Reaktionen auf das Loslassen des Maus-Buttons.
   */
  public void mouseReleased(MouseEvent e) {
    vertexMousePressed = null;
    repaint();
  }
  
  
  /**
   * Reaktion auf einen Mausklick. Bei gedrÃ¼cktem Mausbutton wird ermittelt, ob es sich um einen Knoten handelt, 
   * der verschoben werden soll.
   */
  public void mousePressed(MouseEvent e) 
  {
		// Start point for the movement steps in mouseDragged; this is recorded in every mode.
		altMouseX = e.getX();
		altMouseY = e.getY();
		vertexMousePressed = searchVertex(altMouseX, altMouseY);		
  }
  
  /**
   * Nicht benÃ¶tigte Methode des MouseListener.
   */
  public void mouseEntered(MouseEvent e) {}
  
  /**
   * Nicht benÃ¶tigte Methode des MouseListener.
   */
  public void mouseExited(MouseEvent e) {}

  
  /**
   * Reaktion auf das Bewegen der Maus bei gedrÃ¼cktem Mausbutton (mouseDragged).
   * Der gedrÃ¼ckte Knoten wird um die Strecke verschoben, die die Maus seit dem
   * letzten Ereignis bis zu den Ã¼bergebenen Koordinaten (e.getX() und e.getY()) zurÃ¼ckgelegt hat.
   * Die neu gezeichneten Shapes werden in der HashMap gespeichert. 
   */
  public void mouseDragged(MouseEvent e)
  {
	 if (vertexMousePressed != null)
	 {
	   int x = e.getX();
	   int y = e.getY();
	   String id = vertexMousePressed.getID();
	   Shape s = shapes.get(id);
	   Rectangle2D r2d = s.getBounds();
	   // Moves by the distance since the last event: a vertex at (50,50) with the mouse going from
	   // (52,48) to (60,50) ends at (58,52).
	   int neuX = vertexMousePressed.getX() + x - altMouseX;
	   int neuY = vertexMousePressed.getY() + y - altMouseY;
	   // Keeps the width and height of the old circle.
	   s = new Ellipse2D.Double (neuX - 13, neuY - 13, r2d.getWidth(), r2d.getHeight());
	   vertexMousePressed.setXY(neuX, neuY);
	   // The reference point is updated so the next step measures only new movement.
	   altMouseX = x;
	   altMouseY = y;
	   shapes.put(id, s);
	   repaint();
	 }
  }

  
  /**
   * Nicht benÃ¶tigte Methode des MouseMotionListener.
   */
  public void mouseMoved(MouseEvent e) {}
  
  
  /**
   * Methode zum kurzen Pausieren, um dem Benutzer Zeit zum Betrachten der aktuellen Animation zu geben.
   */
  public void pause()
  {
    try 
    {
      repaint();
      // Blocks the calling thread for one second; exceptions are printed, not passed on.
      Thread.sleep(1000);
    }
    catch(Exception e) { e.printStackTrace(); }
  }
}
