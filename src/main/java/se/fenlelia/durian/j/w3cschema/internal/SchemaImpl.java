/*
 * The root schema node. postInit merges top-level type declarations from included schemas into
 * this one, and removeComplexTypeInheritence rewrites each extending complex type into a plain
 * sequence plus attributes. getTypeByNodePath answers from a path map built on its first call by
 * walking the root elements through their complex types. The map is built only once and the walk
 * reads only direct sequence children, so flattening must happen before the first path lookup for
 * inherited elements to appear.
 */
package se.fenlelia.durian.j.w3cschema.internal;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import se.fenlelia.durian.j.dom.mutable.MutableElement;
import se.fenlelia.durian.j.dom.node.Element;
import se.fenlelia.durian.j.dom.node.NodeFactory;
import se.fenlelia.durian.j.w3cschema.Attribute;
import se.fenlelia.durian.j.w3cschema.ComplexType;
import se.fenlelia.durian.j.w3cschema.Include;
import se.fenlelia.durian.j.w3cschema.Name;
import se.fenlelia.durian.j.w3cschema.Schema;
import se.fenlelia.durian.j.w3cschema.SchemaLocationResolver;
import se.fenlelia.durian.j.w3cschema.SimpleType;
import se.fenlelia.durian.j.w3cschema.Type;

public class SchemaImpl extends MutableElement implements Schema {

	/**
	 * Null until the first getTypeByNodePath call, and never rebuilt after that.
	 */
	private Map<String, Name> pathTypeMap;
	/**
	 * Holds the types on the current walk path, so recursion through self-referencing types stops;
	 * it is empty between walks.
	 */
	private final Set<ComplexType> walkedTypes = new HashSet<ComplexType>();

	public SchemaImpl(final String name, final String uri, final NodeFactory nodeFactory) {
		super(name, uri, nodeFactory);
	}

	public void postInit(final SchemaLocationResolver schemaLocationResolver) {
		for (final Include include : getIncludes()) {
			final String schemaLocation = include.getSchemaLocation();
			// The resolver parses the included schema, which runs its own postInit, so nested
			// includes are merged into it before its children are copied here.
			final SchemaImpl schema = (SchemaImpl) schemaLocationResolver.resolve(schemaLocation);
			for (final Element schemaElement : schema.getElements())
				addSchemaElement(schemaElement);
			// Removing the include keeps it out of the tree and out of later getIncludes calls.
			getElements().remove(include);

		}

	}

	/**
	 * Copies a complex or simple type only if no type with the same local name exists yet, so
	 * local declarations and earlier includes win. Any other top-level node, such as an element
	 * declaration, is reported on stderr and not copied. Cloning leaves the included schema's tree
	 * untouched.
	 */
	private void addSchemaElement(final Element schemaElement) {
		final String elementName = schemaElement.getName();
		final String schemaElementName = schemaElement.getAttributeValue("name");
		if (elementName.equals("complexType")) {
			if (getComplexType(schemaElementName) == null)
				getElements().add(schemaElement.cloneElement());
		} else if (elementName.equals("simpleType")) {
			if (getSimpleType(schemaElementName) == null)
				getElements().add(schemaElement.cloneElement());
		} else
			System.err.println("Unkown element name: " + elementName);
	}

	public String getTargetNamespace() {
		return getAttributeValue("targetNamespace");
	}

	public Iterable<Include> getIncludes() {
		final List result = getElementsByName("include");
		return result;
	}

	public Iterable<ComplexType> getComplexTypes() {
		final List result = getElementsByName("complexType");
		return result;
	}

	public ComplexType getComplexType(final String name) {
		// Matches on the local name only, ignores the namespace, and returns the first match.
		for (final ComplexType complexType : getComplexTypes())
			if (complexType.getTypeName().getLocalName().equals(name)) {
				return complexType;
			}
		return null;
	}

	public Iterable<SimpleType> getSimpleTypes() {
		final List result = getElementsByName("simpleType");
		return result;
	}

	public SimpleType getSimpleType(final String name) {
		for (final SimpleType simpleType : getSimpleTypes()) {
			final String localName = simpleType.getTypeName().getLocalName();
			// The null check lets a type without a name be skipped instead of failing.
			if (localName != null && localName.equals(name))
				return simpleType;
		}
		return null;
	}

	public Iterable<se.fenlelia.durian.j.w3cschema.Element> getSchemaElements() {
		final List result = getElementsByName("element");
		return result;
	}

	public void removeComplexTypeInheritence() {
		// removeInheritence removes a type's complexContent, so a base already flattened by an
		// earlier iteration has no extension left to process.
		for (final ComplexType complexType : getComplexTypes())
			removeInheritence((ComplexTypeImpl) complexType);
	}

	/**
	 * Flattens the base first, then puts a sequence of copies of the base's elements and the
	 * extension's in place of the complexContent, followed by copies of the base's and the
	 * extension's attributes. A base that does not resolve to a complex type is left alone.
	 */
	private void removeInheritence(final ComplexTypeImpl complexType) {
		final ExtensionImpl extension = (ExtensionImpl) complexType.selectElement("complexContent/extension");
		final Type resolvedBase = extension == null ? null : extension.getBaseType();
		if (!(resolvedBase instanceof ComplexTypeImpl))
			return;
		final ComplexTypeImpl baseType = (ComplexTypeImpl) resolvedBase;
		// The base is flattened first so that its sequence already holds everything it inherits.
		// For A extending B extending C, C is left as it is, B gets C's elements and then its own,
		// and A copies B's full list and then adds its own.
		removeInheritence(baseType);
		final MutableElement sequence = (MutableElement) nodeFactory.createElement("sequence", extension.getUri(),
				complexType);
		// The base elements come before the extension's, so inherited content stays first.
		addCopies(baseType.selectElements("sequence/element"), sequence);
		addCopies(extension.selectElements("sequence/element"), sequence);
		// Once the copies exist, the complexContent node is dropped from the type, and with it the
		// extension and its original children.
		complexType.getElements().remove(complexType.getComplexContent());
		complexType.getElements().add(sequence);
		// Attributes go directly on the type after its existing ones, the base's attributes first.
		addCopies(baseType.getElementsByName("attribute"), complexType);
		addCopies(extension.getElementsByName("attribute"), complexType);
	}

	private static void addCopies(final List<Element> elements, final MutableElement parent) {
		// Clones keep the base and extension trees intact, since the originals still belong to
		// their own parents.
		for (final Element element : elements)
			parent.getElements().add(element.cloneElement());
	}

	public Name getTypeByNodePath(final String nodePath) {
		if (pathTypeMap == null)
			createPathMap();
		// Paths look like /order/item or /order/@id; an unknown path gives null.
		return pathTypeMap.get(nodePath);
	}

	private void createPathMap() {
		pathTypeMap = new HashMap<String, Name>();
		for (final se.fenlelia.durian.j.w3cschema.Element element : getSchemaElements()) {
			final Name typeName = element.getTypeName();
			if (typeName != null) {
				// A root element named order of type Order maps /order to that type name; Order's
				// attributes and elements then extend the path, as in /order/@id and /order/item.
				final String path = "/" + element.getElementName();
				pathTypeMap.put(path, typeName);
				appendType(element.getType(), path);
			}
		}
	}

	private void appendType(final Type type, String path) {
		// Only complex types are walked further; a simple or unresolved type ends the path.
		if (type != null)
			if (type instanceof ComplexType)
				appendComplexType((ComplexType) type, path);
	}

	private void appendComplexType(final ComplexType complexType, String path) {
		// A type already walked on this path is not walked again: a recursive element keeps its
		// own path but not the paths below it.
		if (complexType != null && walkedTypes.add(complexType)) {
			for (final Attribute attribute : complexType.getComplexTypeAttributes()) {
				pathTypeMap.put(path + "/@" + attribute.getAttributeName(), attribute.getTypeName());
			}
			for (final se.fenlelia.durian.j.w3cschema.Element element : complexType.selectAllElements()) {
				final String newPath = path + "/" + element.getElementName();
				// Each child path is stored even when its type does not resolve, so a leaf still
				// has its type name.
				pathTypeMap.put(newPath, element.getTypeName());
				appendType(element.getType(), newPath);
			}
			// Removing the type after its subtree lets other branches of the same type be walked
			// too; two children both of type Address each get their own nested paths.
			walkedTypes.remove(complexType);
		}
	}
}
