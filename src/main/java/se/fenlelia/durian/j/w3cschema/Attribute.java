/*
 * Read access to an attribute declaration's name, type and use.
 */
package se.fenlelia.durian.j.w3cschema;

public interface Attribute {

	String getAttributeName();

	Name getTypeName();

	Type getType();

	String getAttributeUse();
}
