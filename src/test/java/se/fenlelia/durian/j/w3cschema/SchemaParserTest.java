/*
 * Exercises SchemaParser on the order.xsd fixture and the schemas it includes. Tests cover merging
 * included types, resolving type names to type objects, and mapping node paths to type names. They
 * also cover flattening extension chains and a serialize-parse-serialize round trip. The last test
 * checks that InlineIncludes fills a new schema and leaves its argument unchanged.
 */
package se.fenlelia.durian.j.w3cschema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import se.fenlelia.durian.j.dom.parser.ParserBuilder;
import se.fenlelia.durian.j.w3cschema.internal.ElementFactory;
import se.fenlelia.durian.j.w3cschema.transform.InlineIncludes;

public class SchemaParserTest {

	private static final File ORDER = new File("src/test/resources/order.xsd");
	/**
	 * Prefix that Name.toString gives XML Schema built-in types, in its "{uri}localName" form.
	 */
	private static final String XS = "{http://www.w3.org/2001/XMLSchema}";
	/**
	 * Names of every complex type once includes are merged; only Order and Party are declared in
	 * order.xsd itself.
	 */
	private static final String ALL_TYPES = "[Order, Party, Document, Entity, Any]";

	/**
	 * JUnit gives each test a fresh directory and deletes it afterwards.
	 */
	@Rule
	public final TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The name attribute of each schema node.
	 */
	private static String names(final Iterable<?> nodes) {
		// Each node must be a DOM Element or the cast fails. A node without a name attribute shows
		// as "null", and a result looks like "[Id, Status]".
		final List<String> names = new ArrayList<String>();
		for (final Object node : nodes)
			names.add(((se.fenlelia.durian.j.dom.node.Element) node).getAttributeValue("name"));
		return names.toString();
	}

	@Test
	public void parseMergesNestedIncludesAndTheFirstDefinitionWins() {
		final Schema schema = SchemaParser.parse(ORDER);
		assertEquals(ALL_TYPES, names(schema.getComplexTypes()));
		assertEquals("[Id, Status]", names(schema.getSimpleTypes()));
		assertEquals("[name, deputy]", names(schema.getComplexType("Party").selectAllElements()));
		// After parse no include remains in the schema.
		assertFalse(schema.getIncludes().iterator().hasNext());
	}

	@Test
	public void parseResourceResolvesIncludesOnTheClasspath() {
		assertEquals(ALL_TYPES, names(SchemaParser.parseResource("order.xsd").getComplexTypes()));
	}

	@Test
	public void missingFileFailsNamingIt() {
		try {
			SchemaParser.parse(new File("src/test/resources/missing.xsd"));
			fail();
		} catch (final IllegalArgumentException e) {
			// The message must name the file that could not be read.
			assertTrue(e.getMessage(), e.getMessage().contains("missing.xsd"));
		}
	}

	@Test
	public void resolvesTypeNamesAndTypes() {
		final Schema schema = SchemaParser.parse(ORDER);
		final Element order = schema.getSchemaElements().iterator().next();
		assertEquals("{urn:shop}Order", order.getTypeName().toString());
		// The resolved type is the same object the schema returns by name.
		assertSame(schema.getComplexType("Order"), order.getType());
		final Element name = schema.getComplexType("Party").selectAllElements().iterator().next();
		assertEquals(XS + "string", name.getTypeName().toString());
		// Built-in XML Schema types have a name but resolve to no type object.
		assertNull(name.getType());
		// Document and Entity come in through the includes.
		final ComplexType entity = schema.getComplexType("Entity");
		assertSame(entity, schema.getComplexType("Document").getBaseType());
		assertSame(schema.getSimpleType("Id"), entity.selectAllElements().iterator().next().getType());
	}

	@Test
	public void mapsNodePathsToTypeNames() {
		final Schema schema = SchemaParser.parse(ORDER);
		// A path begins with a top-level element name, and "@" marks an attribute.
		assertEquals("{urn:shop}Party", schema.getTypeByNodePath("/party").toString());
		assertEquals(XS + "string", schema.getTypeByNodePath("/party/name").toString());
		assertEquals(XS + "string", schema.getTypeByNodePath("/party/@role").toString());
		// Party holds a Party: the walk stops there.
		assertEquals("{urn:shop}Party", schema.getTypeByNodePath("/party/deputy").toString());
		// Since the walk stops at deputy, nothing below it resolves.
		assertNull(schema.getTypeByNodePath("/party/deputy/name"));
		// Party has no id element, so the lookup gives null.
		assertNull(schema.getTypeByNodePath("/party/id"));
	}

	@Test
	public void removeComplexTypeInheritenceFlattensExtensionChains() {
		final Schema schema = SchemaParser.parse(ORDER);
		// Flattens in place, so later lookups on the same schema see the merged members.
		schema.removeComplexTypeInheritence();
		final ComplexType order = schema.getComplexType("Order");
		assertNull(order.getBaseType());
		// id, the only element of Entity, now leads Order's list ahead of the rest.
		assertEquals("[id, date, customer, line]", names(order.selectAllElements()));
		assertEquals("[created, version, status]", names(order.getComplexTypeAttributes()));
		assertEquals("[id]", names(schema.getComplexType("Entity").selectAllElements()));
		assertNotNull(schema.getComplexType("Any").getComplexContent());
		// Path lookups see members that came from base types.
		assertEquals(XS + "date", schema.getTypeByNodePath("/order/date").toString());
		assertEquals(XS + "dateTime", schema.getTypeByNodePath("/order/@created").toString());
		assertEquals(XS + "string", schema.getTypeByNodePath("/order/customer/name").toString());
	}

	@Test
	public void serializedSchemaParsesToTheSameSchema() throws IOException {
		final Schema schema = SchemaParser.parse(ORDER);
		final String text = SchemaSerializer.serialize(schema);
		// Status is a copy from an include: its text and escaped attribute come with it.
		assertTrue(text, text.contains("<xs:enumeration value=\"open &amp; new\"></xs:enumeration>\n\t\t</xs:restriction>"));
		final File file = folder.newFile("order.xsd");
		Files.write(file.toPath(), text.getBytes("UTF-8"));
		final Schema again = SchemaParser.parse(file);
		assertEquals(ALL_TYPES, names(again.getComplexTypes()));
		// A second serialization must match the first exactly, so the written form is stable under
		// reparsing.
		assertEquals(text, SchemaSerializer.serialize(again));
	}

	@Test
	public void inlineIncludesFillsACopyAndKeepsTheArgument() {
		// Parsed with ElementFactory so the root comes out as a Schema, but includes are not
		// merged here, as the checks below show.
		final Schema schema = (Schema) ParserBuilder.apply().nodeFactory(new ElementFactory()).build().parse(ORDER);
		final Schema inlined = new InlineIncludes(new SchemaLocationResolver() {
			public Schema resolve(final String schemaLocation) {
				// Each schemaLocation is resolved as a file next to the fixture.
				return SchemaParser.parse(new File(ORDER.getParentFile(), schemaLocation));
			}
		}).apply(schema);
		assertEquals(ALL_TYPES, names(inlined.getComplexTypes()));
		assertFalse(inlined.getIncludes().iterator().hasNext());
		assertEquals("{urn:shop}Party", inlined.getTypeByNodePath("/party").toString());
		// The argument still has only its own two types and its includes.
		assertEquals("[Order, Party]", names(schema.getComplexTypes()));
		assertTrue(schema.getIncludes().iterator().hasNext());
	}
}
