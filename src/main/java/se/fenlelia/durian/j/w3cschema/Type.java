/*
 * Any schema type, identified by its namespace-qualified name.
 */
package se.fenlelia.durian.j.w3cschema;

public interface Type {

	Name getTypeName();

}
