/*
 * Checks JsonUtils on small inputs. It reads values by key and by JSON path and writes a value by
 * path. It formats dates as "yyyy-MM-dd HH:mm:ss". It keeps tag arrays sorted and unique when
 * asked. It loads classpath resources. The last test loads a second copy of JsonUtils from a
 * temporary jar whose resource is larger than one stream read returns, and expects a length error.
 */
package com.ai.bss.components.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.FileNotFoundException;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JsonUtilsTest {

    private static final String ORDER = "{\"id\":\"A1\",\"customer\":{\"name\":\"Li\"},\"count\":2}";

    @Test
    void readsAndSetsValues() {
        // A numeric value comes back as its text, "2".
        assertEquals("2", JsonUtils.fetchJsonValueString(ORDER, "count"));
        assertEquals("Li", JsonUtils.readJsonValueByPath(ORDER, "$.customer.name"));
        // The updated JSON is returned as a new string, and that string is read back to check the
        // change.
        String updated = JsonUtils.setJsonValueByPath(ORDER, "$.customer.name", "Wang");
        assertEquals("Wang", JsonUtils.readJsonValueByPath(updated, "$.customer.name"));
    }

    @Test
    void writesDatesInDateTimeFormat() throws Exception {
        Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2024-01-02 03:04:05");
        // With false the output is compact. The one-argument form is checked only by parsing it
        // back, so its layout may differ.
        String json = JsonUtils.toJSONStringByDateFormat(Collections.singletonMap("at", date), false);
        assertEquals("{\"at\":\"2024-01-02 03:04:05\"}", json);
        assertEquals("2024-01-02 03:04:05", JSON.parseObject(JsonUtils.toJSONStringByDateFormat(
                Collections.singletonMap("at", date))).getString("at"));
    }

    @Test
    void keepsTagsSortedAndUnique() {
        JSONObject product = new JSONObject();
        // With sorting on, the tags are merged, duplicates dropped and the result sorted. "new",
        // then "sale", "new", "hot" gives hot, new, sale.
        JsonUtils.addOneTagToJsonObject(product, "tags", "new", true);
        JsonUtils.addTagListToJsonObject(product, "tags", Arrays.asList("sale", "new", "hot"), true);
        assertEquals(Arrays.asList("hot", "new", "sale"), product.getJSONArray("tags"));

        // With sorting off, the tag is appended, and the list comes out in insertion order rather
        // than sorted: sale, new, hot, big.
        JsonUtils.addOneTagToJsonObject(product, "tags", "big", false);
        assertEquals(Arrays.asList("sale", "new", "hot", "big"), product.getJSONArray("tags"));

        // The absent "missing" is ignored. Sorting again after removing "new" leaves big, hot,
        // sale.
        JsonUtils.deleteTagListFromJsonObject(product, "tags", Arrays.asList("new", "missing"), true);
        assertEquals(Arrays.asList("big", "hot", "sale"), product.getJSONArray("tags"));
        assertTrue(JsonUtils.isTagAvabileInJsonObject(product, "tags", "hot"));
        assertFalse(JsonUtils.isTagAvabileInJsonObject(product, "tags", "new"));
        // A key that does not exist reports false rather than failing.
        assertFalse(JsonUtils.isTagAvabileInJsonObject(product, "labels", "hot"));
    }

    @Test
    void loadsResourceFromClasspath(@TempDir Path dir) throws Exception {
        // The path is absolute in the classpath, and the file's trailing newline is kept.
        assertEquals("{\"name\":\"sample\"}\n", JsonUtils.loadStringFromResourceFile("/sample.json"));
        assertThrows(FileNotFoundException.class, () -> JsonUtils.loadStringFromResourceFile("/missing.json"));

        // JsonUtils and a 70000-byte resource, both from a jar: a single read() returns only part of it.
        Path jar = dir.resolve("resources.jar");
        try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(jar))) {
            out.putNextEntry(new JarEntry(JsonUtils.class.getName().replace('.', '/') + ".class"));
            out.write(Files.readAllBytes(Paths.get(JsonUtils.class.getResource("JsonUtils.class").toURI())));
            out.putNextEntry(new JarEntry("large.txt"));
            StringBuilder text = new StringBuilder();
            // Tokens are base-36 digits plus a space, all ASCII, so the character count equals the
            // byte count. The loop stops once it passes 70000.
            for (int i = 0; text.length() < 70000; i++) {
                text.append(Integer.toString(i * 7919, 36)).append(' ');
            }
            out.write(text.toString().getBytes("UTF-8"));
        }
        // Only JsonUtils is defined from the jar through findClass. Every other class still comes
        // from the parent, so the copy is tied to this loader.
        try (URLClassLoader loader = new URLClassLoader(new URL[]{jar.toUri().toURL()}, getClass().getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                return name.equals(JsonUtils.class.getName()) ? findClass(name) : super.loadClass(name, resolve);
            }
        }) {
            // The copy is a different class from the one imported above, so it is called by
            // reflection. Its exception arrives wrapped in InvocationTargetException.
            InvocationTargetException e = assertThrows(InvocationTargetException.class, () -> loader.loadClass(
                    JsonUtils.class.getName()).getMethod("loadStringFromResourceFile", String.class).invoke(null, "/large.txt"));
            assertTrue(e.getCause().getMessage().startsWith("File length too long"));
        }
    }
}
