/*
 * Builds the main window of a graph editor: a toolbar on top, algorithm choices with start and
 * target vertex on the left, the drawing canvas in the middle and a log pane on the right. Toolbar
 * clicks go to doAction, which switches the canvas editing modes and starts a new graph. The Start
 * button goes to doRunAction, which clears all marks and runs the one selected algorithm, writing
 * into the log pane. Save and load go to ioAction. Frame and canvas share the Graph in myGraph, so
 * whenever myGraph is replaced the canvas must be given the new object and the combo boxes rebuilt
 * with setComboBoxes.
 */
import graph.Graph;
import graph.List;
import graph.Vertex;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.JToggleButton;
import javax.swing.border.Border;
import javax.swing.filechooser.FileNameExtensionFilter;

public class GraphTool extends JFrame {
	
    private JPanel contentPane;
	/**
	 * Shared with the canvas; replaced on New and on load, each time followed by canvas.setGraph.
	 */
	private Graph myGraph = new Graph();
	private GraphCanvas canvas;
	
	private JToggleButton tglbtnKnoten;
	private JToggleButton tglbtnBearbeiten;
	private JButton btnRun;
	private JButton btnKante;
	private JButton btnNeu;
	private JButton btnLoeschen;
	private JComboBox<String> jcmbstart;
	private JComboBox<String> jcmbziel;
	private JRadioButton btnTiefe;
	private JRadioButton btnBreite;
	private JRadioButton btnBacktracking;
	private JRadioButton btnDijkstra;
	private JRadioButton rdbtnPrim;
	private JRadioButton rdbtnKruskal;
	private JButton btnLaden;
	private JButton btnSpeichern;
	private JTextPane textFeld;
	private JFileChooser fileChooser;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// Builds and shows the frame on the Swing event thread; an exception during construction
		// is only printed, so no window appears.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					GraphTool frame = new GraphTool();
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the frame.
	 */
	public GraphTool() {

		this.setResizable(false);
		setAlwaysOnTop(false);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setSize(1024, 550);
		contentPane = new JPanel();
		contentPane.setLayout(new BorderLayout());
		setContentPane(contentPane);
		
		// Listener definieren
		ActionListener al = new ActionListener() {
			// The three listeners only forward to doAction, doRunAction and ioAction, where each
			// button is recognised by comparing the event source.
			public void actionPerformed(final ActionEvent e) {
				doAction(e);
			}
		};
		
		ActionListener alRun = new ActionListener() {
			public void actionPerformed(final ActionEvent e) {
				doRunAction(e);
			}
		};
		
		ActionListener alIO = new ActionListener() {
			public void actionPerformed(final ActionEvent e) {
				ioAction(e);
			}
		};
		
		// Bereiche definieren
		
		// Menu
		JPanel pnlMenue = new JPanel();
		pnlMenue.setLayout(new FlowLayout(FlowLayout.LEFT));
		pnlMenue.setMinimumSize(new Dimension(790, 46));
		contentPane.add(pnlMenue, BorderLayout.NORTH);
		
		btnSpeichern = new JButton("");
		// Icons are loaded from relative paths under ico, resolved against the working directory;
		// a missing file leaves the button without a picture instead of throwing.
		btnSpeichern.setIcon(new ImageIcon("ico/save.png"));
		btnSpeichern.setPreferredSize(new Dimension(42, 42));
		pnlMenue.add(btnSpeichern);
		btnSpeichern.addActionListener(alIO);


		btnLaden = new JButton("");
		btnLaden.setIcon(new ImageIcon("ico/load.png"));
		btnLaden.setPreferredSize(new Dimension(42, 42));
		btnLaden.addActionListener(alIO);
		pnlMenue.add(btnLaden);
		
		btnNeu = new JButton("");
		btnNeu.setIcon(new ImageIcon("ico/neu.png"));
		btnNeu.setPreferredSize(new Dimension(42, 42));
		btnNeu.addActionListener(al);
		pnlMenue.add(btnNeu);
		
		   
	    btnLoeschen = new JButton(new ImageIcon("ico/loeschen.png"));
		btnLoeschen.setPreferredSize(new Dimension(42, 42));
		btnLoeschen.addActionListener(al);
		pnlMenue.add(btnLoeschen);
	    
		ImageIcon kantenIC = new ImageIcon("ico/kante.png");
		btnKante = new  JButton(kantenIC);
		btnKante.setPreferredSize(new Dimension(42, 42));
		btnKante.addActionListener(al);
		pnlMenue.add(btnKante);
		
		tglbtnKnoten = new JToggleButton("");
		tglbtnKnoten.setPreferredSize(new Dimension(42, 42));
		pnlMenue.add(tglbtnKnoten);
		tglbtnKnoten.setIcon(new ImageIcon("ico/knoten.png"));
		tglbtnKnoten.addActionListener(al);
		
		tglbtnBearbeiten = new JToggleButton("");
		tglbtnBearbeiten.setIcon(new ImageIcon("ico/edit.png"));
		tglbtnBearbeiten.setPreferredSize(new Dimension(42, 42));
		tglbtnBearbeiten.addActionListener(al);
		pnlMenue.add(tglbtnBearbeiten);
		
		contentPane.add(pnlMenue, BorderLayout.NORTH);
		
		// Algorithmen Panel
		JPanel pnlAlgo = new JPanel();
		BoxLayout bolo = new BoxLayout(pnlAlgo, BoxLayout.PAGE_AXIS);
		pnlAlgo.setLayout(bolo);
		contentPane.add(pnlAlgo, BorderLayout.WEST);
		
		// Knoten Panel
		JPanel panelKnoten = new JPanel();
		panelKnoten.setPreferredSize(new Dimension(170, 50));
		Border titledLine;
		titledLine = BorderFactory.createTitledBorder("Knoten");
		panelKnoten.setBorder(titledLine);
		panelKnoten.setLayout(new GridLayout(2, 2));
		JLabel lblStart = new JLabel("Startknoten");
		panelKnoten.add(lblStart);
		jcmbstart = new JComboBox<String>();
		// The three-argument add takes 0 as constraint and 1 as insertion index, so the start box
		// lands in the second grid cell, right of its label.
		panelKnoten.add(jcmbstart, 0, 1);
		JLabel lblZiel = new JLabel("Zielknoten");
		panelKnoten.add(lblZiel);
		pnlAlgo.add(panelKnoten);
	
		jcmbziel = new JComboBox<String>();
		panelKnoten.add(jcmbziel);
		contentPane.add(pnlAlgo, BorderLayout.WEST);
		
		// Traversierung Panel
		JPanel panelTrav = new JPanel();
		panelTrav.setPreferredSize(new Dimension(120, 30));
		panelTrav.setBorder(BorderFactory.createTitledBorder("Traversierung"));
		panelTrav.setLayout(new GridLayout(2, 1));
		// This single group spans all six radio buttons across the three panels, so only one
		// algorithm can be selected at a time, with Tiefendurchlauf as the initial choice.
		ButtonGroup group = new ButtonGroup();
		
		btnTiefe = new JRadioButton("Tiefendurchlauf");
		btnBreite = new JRadioButton("Breitendurchlauf");
		btnTiefe.setSelected(true);
		
		group.add(btnTiefe);
		group.add(btnBreite);
		
		panelTrav.add(btnTiefe);
		panelTrav.add(btnBreite);
		pnlAlgo.add(panelTrav);
		
		// Wegsuche Panel
		JPanel panelWeg = new JPanel();
		panelWeg.setPreferredSize(new Dimension(120, 30));
		panelWeg.setBorder(BorderFactory.createTitledBorder("Wegsuche"));
		panelWeg.setLayout(new GridLayout(2, 1));
		btnBacktracking = new JRadioButton("Backtracking");
		btnDijkstra = new JRadioButton("Dijkstra");
		
		group.add(btnBacktracking);
		group.add(btnDijkstra);
		
		panelWeg.add(btnBacktracking);
		panelWeg.add(btnDijkstra);
		pnlAlgo.add(panelWeg);
		
		// Spannbaum Panel
		JPanel panelSpannbaum = new JPanel();
		panelSpannbaum.setPreferredSize(new Dimension(120, 30));
		panelSpannbaum.setBorder(BorderFactory.createTitledBorder("Spannbaum"));
		panelSpannbaum.setLayout(new GridLayout(2, 1));
		rdbtnPrim = new JRadioButton("Prim");
		rdbtnKruskal = new JRadioButton("Kruskal");
		// Here the third argument is the insertion index, so Kruskal is inserted at index 0 ahead
		// of Prim and appears in the upper cell.
		panelSpannbaum.add(rdbtnPrim, 0, 0);
		panelSpannbaum.add(rdbtnKruskal, 1, 0);
		
		group.add(rdbtnPrim);
		group.add(rdbtnKruskal);
		
		pnlAlgo.add(panelSpannbaum);
		
		// Algorithmus starten
		
		JPanel panelRun = new JPanel();
		panelRun.setPreferredSize(new Dimension(120, 100));
		btnRun = new JButton("Start");
		btnRun.setPreferredSize(new Dimension(170, 50));
		btnRun.setAlignmentX(RIGHT_ALIGNMENT);
		btnRun.addActionListener(alRun);
		panelRun.add(btnRun);
		
		pnlAlgo.add(panelRun);
		
		// Grafik
		canvas = new GraphCanvas(myGraph);
		// The canvas draws and edits the Graph passed above, the same object as myGraph.
		canvas.setBackground(Color.white);
		Border blackline = BorderFactory.createLineBorder(Color.black);
		canvas.setBorder(blackline);
		contentPane.add(canvas, BorderLayout.CENTER);
		
		//Textpane 
		JPanel textPanel = new JPanel(new BorderLayout());
		textPanel.setPreferredSize(new Dimension(324, 550));
		textFeld = new JTextPane();
		JScrollPane scrollPane = new JScrollPane(textFeld);
		scrollPane.setSize(300, 500);
		
		textPanel.setBorder(BorderFactory.createTitledBorder("Protokoll"));
		textFeld.setBackground(Color.white);
		textPanel.add(scrollPane, BorderLayout.CENTER);
		contentPane.add(textPanel, BorderLayout.EAST);
		
		// Dateiauswahl für Graphdateien
		fileChooser = new JFileChooser();
		// The chooser starts in the user's home directory and lists only .grf files, for both
		// saving and loading.
		fileChooser.setCurrentDirectory(new File(System.getProperty("user.home")));
		FileNameExtensionFilter filter = new FileNameExtensionFilter("Graphen", "grf");
		fileChooser.setFileFilter(filter);
	}

	/**
	 * doRunAction hands this pane to each algorithm, which writes its log into it.
	 */
	public JTextPane getTextFeld() {
		return textFeld;
	}

	// Combo Box
	public void setComboBoxes() {
		// Clears both boxes and refills them with the vertex IDs in list order, so both always
		// offer the same IDs and the first ID becomes selected; with no vertices both stay empty
		// and getSelectedItem later yields null.
		List<Vertex>vList = myGraph.getVertices();
		vList.toFirst();
		jcmbstart.removeAllItems();
		jcmbziel.removeAllItems();
		while(vList.hasAccess()) {
			jcmbstart.addItem(vList.getContent().getID());
			jcmbziel.addItem(vList.getContent().getID());
			vList.next();
		}
	}
	
	// Methode zur ActionListener
	public void doAction(ActionEvent e) {
		Object src = e.getSource();
		
		// The checks are separate ifs, but each event has one source, so at most one branch runs.
		if(src == tglbtnKnoten) {
			canvas.toggleInsertVertex();
			// The boxes are refreshed only when insert mode is switched off, so new vertices
			// appear in the lists once insertion ends rather than after each click.
			if (tglbtnKnoten.isSelected() == false){
				setComboBoxes();
			}
			// The two mode toggles are kept mutually exclusive by hand, since they are not in a
			// button group.
			tglbtnBearbeiten.setSelected(false);
		}
		if(src == tglbtnBearbeiten) {
			canvas.toggleEditGraph();
			tglbtnKnoten.setSelected(false);
			setComboBoxes();
		}
		if(src==btnLoeschen){
			canvas.loesche();
			setComboBoxes();
		}
		if(src == btnKante){
			canvas.neueKanten();
		}
		if(src == btnNeu) {
			// The new Graph must also reach the canvas, otherwise the canvas keeps drawing and
			// editing the old one while algorithms run on the empty one.
			myGraph = new Graph(); //Neuer Graph
			canvas.setGraph(myGraph);
			canvas.resetVName();
			setComboBoxes();
			canvas.repaint();
		}		
	}
	
	// Methoden für die Algorithmen
	public void doRunAction(ActionEvent e) {
		// Alles zurück setzen
		myGraph.setAllEdgeMarks(false);
		// Clearing vertex and edge marks before every run keeps highlights from a previous run
		// from mixing with the new result.
		myGraph.setAllVertexMarks(false);
		canvas.repaint();
		
		Object obj =  e.getSource();		
		if (obj == btnRun) {
			// Because of the shared button group only one branch can match, so the order of checks
			// does not matter; traversals take the start ID, path searches start and target,
			// spanning trees neither. With an empty graph the selected IDs are null and are passed
			// on as they are.
			if(rdbtnPrim.isSelected() == true) {
				Prim primAlgo = new Prim(myGraph, getTextFeld());
				primAlgo.run();
				// Repainting the frame also repaints the canvas, showing the marks the algorithm
				// set.
				repaint();
			} else if(btnTiefe.isSelected() == true) {
					String start = (String) jcmbstart.getSelectedItem();
					Tiefensuche tiefens = new Tiefensuche(myGraph, start, getTextFeld());
					tiefens.run();
					repaint();
			} else if(btnBreite.isSelected() == true) {
					String start = (String) jcmbstart.getSelectedItem();
					Breitendurchlauf breitens = new Breitendurchlauf(myGraph, start, getTextFeld());
					breitens.run();
					repaint();
			} else if(rdbtnKruskal.isSelected() == true) {
				MSBKruskal kruskalAlgo = new MSBKruskal(myGraph, getTextFeld());
				kruskalAlgo.run();
				repaint();
			} else if(btnBacktracking.isSelected() == true) {
				String start = (String) jcmbstart.getSelectedItem();
				String ziel = (String) jcmbziel.getSelectedItem();
				WeglaengeBacktracking wegBack = new WeglaengeBacktracking(myGraph, start, ziel, getTextFeld());
				wegBack.run();
				repaint();
			} else if(btnDijkstra.isSelected() == true) {
				String start = (String) jcmbstart.getSelectedItem();
				String ziel = (String) jcmbziel.getSelectedItem();
				Dijkstra2 wegDij = new Dijkstra2(myGraph, start, ziel, getTextFeld());
				wegDij.run();
				repaint();
			}
		}
		
	}
	
	// Methode zum Laden und Speichern
	public void ioAction(ActionEvent e) {
		Object obj = e.getSource();
		// These defaults are overwritten before use in either branch; cancelling a dialog leaves
		// the graph and files untouched.
		String name = "Graph1";
		GraphIO gio = new GraphIO();
		File selectedFile = new File("");
		
		// wenn Speichern gedrückt wurde
		if(obj == btnSpeichern) {
			int result = fileChooser.showSaveDialog(this);
			if(result == JFileChooser.APPROVE_OPTION) {
				selectedFile = fileChooser.getSelectedFile();
				name = selectedFile.getAbsolutePath();
				// The chosen path is passed on unchanged, so no .grf extension is appended here
				// even though the filter only lists such files.
				gio.save(myGraph, name);
			}
		
		} else if(obj == btnLaden) { // Wenn Laden gedrückt wurde
			int result = fileChooser.showOpenDialog(this);
			if(result == JFileChooser.APPROVE_OPTION) {
				selectedFile = fileChooser.getSelectedFile();
				// Loading replaces myGraph, so the canvas and both combo boxes must be switched to
				// the new object; otherwise they would still show the old graph and its IDs.
				myGraph = gio.load(selectedFile.getAbsolutePath());
				// Canvas wird auf den geladenen Graphen gesetzt
				canvas.setGraph(myGraph);
				setComboBoxes();
				repaint();
			}
		}
	}
}
