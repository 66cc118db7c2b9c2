/*
 * Serializes a schema to text; the cast needs the SchemaImpl that ElementFactory builds for schema
 * roots.
 */
package se.fenlelia.durian.j.w3cschema;

import se.fenlelia.durian.j.dom.serialize.Serializer;
import se.fenlelia.durian.j.w3cschema.internal.SchemaImpl;

public class SchemaSerializer {

	public static String serialize(final Schema schema) {
		return Serializer.apply().serialize((SchemaImpl) schema);
	}

}
