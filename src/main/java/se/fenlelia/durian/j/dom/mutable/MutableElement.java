package se.fenlelia.durian.j.dom.mutable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import se.fenlelia.durian.j.dom.node.Element;
import se.fenlelia.durian.j.dom.node.NodeFactory;

/**
 * An element whose child lists can be changed: getElements() holds the child elements and
 * getNodes() all child nodes, elements and text, in document order. The two are kept in step, and
 * an element added to either is adopted by this one.
 */
public class MutableElement implements Element {

	private final String name;
	private final String uri;
	protected final NodeFactory nodeFactory;
	private MutableElement parent;
	private final Map<String, String> attributes = new LinkedHashMap<String, String>();
	private final Map<String, String> prefixMapping = new LinkedHashMap<String, String>();
	private final ObservableList<Element> elements = new ObservableList<Element>(new ArrayList<Element>());
	private final ObservableList<Object> nodes = new ObservableList<Object>(new ArrayList<Object>());

	public MutableElement(final String name, final String uri, final NodeFactory nodeFactory) {
		this.name = name;
		this.uri = uri;
		this.nodeFactory = nodeFactory;
		ListSynchronizer.applyLiveUpdates(elements, nodes, this);
	}

	void elementAdded(final MutableElement element) {
		element.parent = this;
	}

	public String getName() {
		return name;
	}

	public String getUri() {
		return uri;
	}

	/**
	 * The live attribute map, by qualified name; namespace declarations are not in it.
	 */
	public Map<String, String> getAttributes() {
		return attributes;
	}

	public String getAttributeValue(final String attributeName) {
		return attributes.get(attributeName);
	}

	public Map<String, String> getPrefixMapping() {
		return prefixMapping;
	}

	public List<Element> getElements() {
		return elements;
	}

	public List<Object> getNodes() {
		return nodes;
	}

	/**
	 * Text goes into the node list only.
	 */
	public void addText(final String text) {
		nodes.getBackendList().add(text);
	}

	/**
	 * A new list, so the caller may change getElements() while it loops over it.
	 */
	public List<Element> getElementsByName(final String elementName) {
		final List<Element> result = new ArrayList<Element>();
		for (final Element element : elements)
			if (element.getName().equals(elementName))
				result.add(element);
		return result;
	}

	public Element getElementByName(final String elementName) {
		final List<Element> result = getElementsByName(elementName);
		return result.isEmpty() ? null : result.get(0);
	}

	/**
	 * Elements on a path of local names split by '/', below this element; a leading '/' starts at
	 * the root, whose own name is the first step.
	 */
	public List<Element> selectElements(final String path) {
		List<Element> result = new ArrayList<Element>();
		final String[] steps = path.split("/");
		int step = 0;
		if (path.startsWith("/")) {
			MutableElement root = this;
			while (root.parent != null)
				root = root.parent;
			if (root.name.equals(steps[1]))
				result.add(root);
			step = 2;
		} else
			result.add(this);
		for (; step < steps.length; step++) {
			final List<Element> children = new ArrayList<Element>();
			for (final Element element : result)
				children.addAll(((MutableElement) element).getElementsByName(steps[step]));
			result = children;
		}
		return result;
	}

	public Element selectElement(final String path) {
		final List<Element> result = selectElements(path);
		return result.isEmpty() ? null : result.get(0);
	}

	/**
	 * Made through this element's own NodeFactory, so the copy has the same class.
	 */
	public Element cloneElement() {
		final MutableElement clone = (MutableElement) nodeFactory.createElement(name, uri, null);
		clone.attributes.putAll(attributes);
		clone.prefixMapping.putAll(prefixMapping);
		for (final Object node : nodes)
			if (node instanceof Element)
				clone.elements.add(((Element) node).cloneElement());
			else
				clone.addText((String) node);
		return clone;
	}
}
