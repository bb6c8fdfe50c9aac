package com.jetbrains.kmermaid.merman

import com.jetbrains.kmermaid.MermaidErrorKind
import com.jetbrains.kmermaid.MermaidRenderException
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test
import java.io.File

// Runs in a JVM of its own (surefire does not reuse forks), where the library was never loaded.
class MermanNativeLoadTest {
    @Test
    fun `a library override that is not a library fails create`() {
        val notALibrary = File.createTempFile("not-a-library", ".so").apply { writeText("text"); deleteOnExit() }
        System.setProperty("uniffi.component.merman_uniffi.libraryOverride", notALibrary.path)
        val failure = assertThrows(MermaidRenderException::class.java) { MermanRenderer.create() }
        assertEquals(MermaidErrorKind.NATIVE_LOAD_FAILED, failure.kind)
        assertEquals("merman", failure.backendId)
    }
}
