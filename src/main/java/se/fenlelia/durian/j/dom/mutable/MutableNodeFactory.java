/*
 * Builds each element as a plain MutableElement that holds this factory and ignores the parent
 * argument.
 */
package se.fenlelia.durian.j.dom.mutable;

import se.fenlelia.durian.j.dom.node.Element;
import se.fenlelia.durian.j.dom.node.NodeFactory;

/**
 * Gives a plain MutableElement for any name.
 */
public class MutableNodeFactory implements NodeFactory {

	public MutableElement createElement(final String name, final String uri, final Element parent) {
		return new MutableElement(name, uri, this);
	}
}
