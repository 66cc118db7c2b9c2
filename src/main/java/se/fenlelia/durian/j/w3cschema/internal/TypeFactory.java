/*
 * Resolves a type-name attribute of a schema node. It splits a prefixed value into prefix and
 * local name, maps the prefix to a namespace through the root schema's prefix mappings, and finds
 * the declared type by local name. Each instance reads the attribute once and serves one answer.
 */
package se.fenlelia.durian.j.w3cschema.internal;

import se.fenlelia.durian.j.dom.node.Element;
import se.fenlelia.durian.j.w3cschema.ComplexType;
import se.fenlelia.durian.j.w3cschema.Name;
import se.fenlelia.durian.j.w3cschema.Schema;
import se.fenlelia.durian.j.w3cschema.Type;

public final class TypeFactory {

	private Element element;
	private String prefixedTypeName;

	private TypeFactory(final Element element, final String prefixedTypeNameAttribute) {
		this.element = element;
		// Read only once here; a missing attribute gives an empty prefix and a null local name.
		this.prefixedTypeName = element.getAttributeValue(prefixedTypeNameAttribute);
	}

	public static TypeFactory apply(final Element element, final String prefixedTypeNameAttribute) {
		return new TypeFactory(element, prefixedTypeNameAttribute);
	}

	private String getPrefix() {
		if (prefixedTypeName != null) {
			// For "xs:string" the colon is at 2, so the prefix is "xs" and the local name is
			// "string"; without a colon the prefix is empty and the whole value is the local name.
			final int colonIndex = prefixedTypeName.indexOf(':');
			if (colonIndex != -1)
				return prefixedTypeName.substring(0, colonIndex);
		}
		return "";
	}

	private String getLocalName() {
		if (prefixedTypeName != null) {
			final int colonIndex = prefixedTypeName.indexOf(':');
			if (colonIndex != -1)
				return prefixedTypeName.substring(colonIndex + 1, prefixedTypeName.length());
		}
		return prefixedTypeName;
	}

	private String getUri() {
		final String prefix = getPrefix();
		// An unprefixed name looks up the empty-string prefix in the root schema's mappings; a
		// prefix with no mapping gives a null namespace.
		final Element schema = element.selectElement("/schema");
		return schema.getPrefixMapping().get(prefix);
	}

	public Name getName() {
		return new Name(getLocalName(), getUri());
	}

	public Type create() {
		// The prefix plays no part here. A complex type with the local name wins over a simple
		// type, and a node outside a schema root resolves to null.
		final Schema schema = (Schema) element.selectElement("/schema");
		if (schema != null) {
			final String localName = getLocalName();
			final ComplexType complexType = schema.getComplexType(localName);
			if (complexType != null)
				return complexType;
			return schema.getSimpleType(localName);
		}
		return null;
	}
}
