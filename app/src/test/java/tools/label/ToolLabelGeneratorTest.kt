/*
 * Runs both generators of ToolLabelGenerator on the shipped key list, writing into temporary
 * files, and checks the XML resources and the Kotlin constants against that list.
 */
package tools.label

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File

class ToolLabelGeneratorTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun generatesResourcesAndConstantsFromTheShippedKeys() {
        // The path is relative, so it resolves against the test's working directory.
        val input = File("src/main/java/tools/label/labels_input.txt")
        val xml = folder.newFile("labels.xml")
        val kt = folder.newFile("LabelConstants.kt")

        ToolLabelGenerator.generateLabelResourceFile(input.path, xml.path)
        ToolLabelGenerator.generateLabelConstantsFile(input.path, kt.path)

        val keys = input.readLines()
        val xmlText = xml.readText()
        assertTrue(xmlText.startsWith("<resources>\n") && xmlText.endsWith("</resources>"))
        // For the key mobileapp_button_go, the resource's name and text are both the key, and its
        // constant is MOBILEAPP_BUTTON_GO.
        assertTrue(xmlText.contains("<string name=\"mobileapp_button_go\">mobileapp_button_go</string>\n"))
        val constants = kt.readLines().filter { it.startsWith("const val ") }
        // Every input line is counted, so each line must produce exactly one const line.
        assertEquals(keys.size, constants.size)
        assertTrue(constants.contains("const val MOBILEAPP_BUTTON_GO = \"mobileapp_button_go\""))
        assertTrue(kt.readText().startsWith("package it.bravetro.app.constants\n\n\nobject LabelConstants {\n"))
    }
}
