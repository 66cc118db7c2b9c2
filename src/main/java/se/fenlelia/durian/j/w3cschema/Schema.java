/*
 * A parsed schema, with lookups of its top-level declarations, merging of included schemas through
 * postInit, flattening of type extension, and a map from node paths to type names.
 */
package se.fenlelia.durian.j.w3cschema;

public interface Schema {

	void postInit(final SchemaLocationResolver schemaLocationResolver);

	String getTargetNamespace();

	Iterable<Include> getIncludes();

	Iterable<Element> getSchemaElements();

	Iterable<ComplexType> getComplexTypes();

	ComplexType getComplexType(String name);

	Iterable<SimpleType> getSimpleTypes();

	SimpleType getSimpleType(String name);

	void removeComplexTypeInheritence();

	Name getTypeByNodePath(String xpath);

}
