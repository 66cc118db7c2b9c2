/*
 * An include directive; SchemaImpl.postInit hands its schemaLocation attribute to the resolver and
 * then removes the include node.
 */
package se.fenlelia.durian.j.w3cschema.internal;

import se.fenlelia.durian.j.dom.mutable.MutableElement;
import se.fenlelia.durian.j.dom.node.NodeFactory;
import se.fenlelia.durian.j.w3cschema.Include;

public class IncludeImpl extends MutableElement implements Include {

	public IncludeImpl(final String name, final String uri, final NodeFactory nodeFactory) {
		super(name, uri, nodeFactory);
	}

	public String getSchemaLocation() {
		return getAttributeValue("schemaLocation");
	}

}
