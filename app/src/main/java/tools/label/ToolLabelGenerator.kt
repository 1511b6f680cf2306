/*
 * Generates two files from one plain-text label list: an Android string resource XML and a Kotlin
 * object of string constants. main reads the same input twice, once per converter. Each generator
 * wraps the converted lines in a fixed header and footer before writing.
 */
package tools.label

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale

object ToolLabelGenerator {

    @JvmStatic
    @Throws(IOException::class)
    fun main(args: Array<String>) {
        // File("") resolves against the working directory, so main must run from the project root
        // for these paths to exist.
        val filePath = File("").absolutePath + "/app/src/main/java/tools/label"
        generateLabelResourceFile(filePath + "/labels_input.txt", filePath + "/labels.xml")
        generateLabelConstantsFile(
            filePath + "/labels_input.txt",
            filePath + "/LabelConstants.kt"
        )
    }

    @Throws(IOException::class)
    fun generateLabelResourceFile(inPathString: String, outPathString: String) {
        writeNewFile(
            outPathString,
            "<resources>\n" + convertInputToContentString(
                inPathString,
                ResourceLineConverter()
            ) + "</resources>"
        )
    }

    @Throws(IOException::class)
    fun generateLabelConstantsFile(inPathString: String, outPathString: String) {
        // The closing "\n}" follows the last line's own newline, which leaves one blank line
        // before the brace.
        writeNewFile(
            outPathString,
            "package it.bravetro.app.constants\n\n\nobject LabelConstants {\n" + convertInputToContentString(
                inPathString,
                ConstantsLineConverter()
            ) + "\n}"
        )
    }

    /**
     * A write failure is printed and swallowed rather than rethrown, so main goes on to the next
     * file. An existing output file is overwritten.
     */
    @Throws(IOException::class)
    private fun writeNewFile(outPathString: String, resString: String) {
        var out: BufferedWriter? = null
        try {
            out = BufferedWriter(FileWriter(outPathString))
            out.write(resString)
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            out?.close()
        }
    }

    /**
     * Each input line, empty ones included, yields one converted line plus a newline. A read error
     * is printed and rethrown.
     */
    @Throws(IOException::class)
    private fun convertInputToContentString(
        inPathString: String,
        converter: ILineConverter
    ): String {
        val resStringBuilder = StringBuilder()
        var `in`: BufferedReader? = null
        try {
            val inputStream = FileInputStream(inPathString)
            `in` = BufferedReader(InputStreamReader(inputStream))
            var strLine: String? = `in`.readLine()
            while (strLine != null) {
                resStringBuilder.append(converter.convert(strLine)).append("\n")
                strLine = `in`.readLine()
            }
            `in`.close()
        } catch (e: Throwable) {
            e.printStackTrace()
            throw e
        } finally {
            `in`?.close()
        }
        return resStringBuilder.toString()
    }

    private fun interface ILineConverter {
        fun convert(inputLine: String): String
    }

    /**
     * For the input "home_title" this yields <string name="home_title">home_title</string>, using
     * the label as both the name and the value.
     */
    private class ResourceLineConverter internal constructor() : ILineConverter {
        override fun convert(inputLine: String): String {
            return "<string name=\"" + inputLine + "\">" + inputLine + "</string>"
        }
    }

    private class ConstantsLineConverter internal constructor() : ILineConverter {
        override fun convert(inputLine: String): String {
            // Locale.ROOT keeps the case conversion independent of the default locale, so
            // "home_title" becomes const val HOME_TITLE = "home_title".
            return "const val " + inputLine.uppercase(Locale.ROOT) + " = \"" + inputLine + "\""
        }
    }
}
