package se.fenlelia.durian.j.dom.node;

public interface NodeFactory {

	/**
	 * Name is the local name and uri the namespace URI; parent is where the element will be added,
	 * or null.
	 */
	Element createElement(String name, String uri, Element parent);
}
