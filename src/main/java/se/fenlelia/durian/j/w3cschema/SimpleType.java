/*
 * Marker for simple types, found by name among a schema's declarations.
 */
package se.fenlelia.durian.j.w3cschema;

public interface SimpleType extends Type {

}
