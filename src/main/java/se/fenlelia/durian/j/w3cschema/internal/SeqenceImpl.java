/*
 * A sequence group read from its DOM element, listing its element declarations as child nodes.
 */
package se.fenlelia.durian.j.w3cschema.internal;

import java.util.List;

import se.fenlelia.durian.j.dom.mutable.MutableElement;
import se.fenlelia.durian.j.dom.node.NodeFactory;
import se.fenlelia.durian.j.w3cschema.Element;
import se.fenlelia.durian.j.w3cschema.Sequence;

public class SeqenceImpl extends MutableElement implements Sequence {

	public SeqenceImpl(final String name, final String uri, final NodeFactory nodeFactory) {
		super(name, uri, nodeFactory);
	}

	public Iterable<Element> getSequenceElements() {
		// Returns only the direct children named element.
		final List result = getElementsByName("element");
		return result;
	}

}
