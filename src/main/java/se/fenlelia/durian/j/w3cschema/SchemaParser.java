/*
 * Parses a schema file or classpath resource with ElementFactory, so its nodes come back as the
 * schema types. It then merges the includes by resolving each location relative to the including
 * schema and parsing it the same way, which also merges that schema's own includes.
 */
package se.fenlelia.durian.j.w3cschema;

import java.io.File;

import se.fenlelia.durian.j.dom.parser.ParserBuilder;
import se.fenlelia.durian.j.w3cschema.internal.ElementFactory;

public class SchemaParser {

	public static Schema parse(final File file) {
		final Schema schema = (Schema) ParserBuilder.apply().nodeFactory(new ElementFactory()).build()
				.parse(file);
		schema.postInit(new SchemaLocationResolver() {
			public Schema resolve(final String schemaLocation) {
				final File fileLocation = new File(file.getParentFile(), schemaLocation);
				return parse(fileLocation);
			}
		});
		return schema;
	}

	public static Schema parseResource(final String resource) {
		final Schema schema = (Schema) ParserBuilder.apply().nodeFactory(new ElementFactory()).build()
				.parseResource(resource);
		schema.postInit(new SchemaLocationResolver() {
			public Schema resolve(final String schemaLocation) {
				// For resource "xsd/a.xsd" with location "b.xsd", the slash is at 3, the prefix is
				// "xsd/" and the result is "xsd/b.xsd"; with no slash the index is -1 and the
				// location is used as it is.
				final int slashIndex = resource.lastIndexOf('/');
				final String schemaResourcePath = resource.substring(0, slashIndex + 1) + schemaLocation;
				return parseResource(schemaResourcePath);
			}
		});
		return schema;
	}

}
