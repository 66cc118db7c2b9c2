/*
 * Turns an include's schemaLocation into the parsed schema it names.
 */
package se.fenlelia.durian.j.w3cschema;

public interface SchemaLocationResolver {

	Schema resolve(String schemaLocation);
}
