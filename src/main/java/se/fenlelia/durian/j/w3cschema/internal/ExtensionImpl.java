/*
 * The extension inside a complex content. getBase gives the raw base attribute, and getBaseType
 * resolves that name in the root schema through TypeFactory.
 */
package se.fenlelia.durian.j.w3cschema.internal;

import se.fenlelia.durian.j.dom.mutable.MutableElement;
import se.fenlelia.durian.j.dom.node.NodeFactory;
import se.fenlelia.durian.j.w3cschema.Extension;
import se.fenlelia.durian.j.w3cschema.Sequence;
import se.fenlelia.durian.j.w3cschema.Type;

public class ExtensionImpl extends MutableElement implements Extension {

	public ExtensionImpl(final String name, final String uri, final NodeFactory nodeFactory) {
		super(name, uri, nodeFactory);
	}

	public String getBase() {
		return getAttributeValue("base");
	}

	public Type getBaseType() {
		// A base that is not declared in this schema resolves to null.
		return TypeFactory.apply(this, "base").create();
	}

	public Sequence getSequence() {
		return (Sequence) getElementByName("sequence");
	}
}
