/*
 * The complex content wrapper of a complex type; it only gives access to its extension child.
 */
package se.fenlelia.durian.j.w3cschema.internal;

import se.fenlelia.durian.j.dom.mutable.MutableElement;
import se.fenlelia.durian.j.dom.node.NodeFactory;
import se.fenlelia.durian.j.w3cschema.ComplexContent;
import se.fenlelia.durian.j.w3cschema.Extension;

public class ComplexContentImpl extends MutableElement implements ComplexContent {

	public ComplexContentImpl(final String name, final String uri, final NodeFactory nodeFactory) {
		super(name, uri, nodeFactory);
	}

	public Extension getExtension() {
		// The cast holds for nodes built by ElementFactory, which creates extension children as
		// ExtensionImpl.
		return (Extension) getElementByName("extension");
	}

}
