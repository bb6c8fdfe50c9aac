package com.jetbrains.kmermaid.mermaidrs

import com.jetbrains.kmermaid.MermaidErrorKind
import com.jetbrains.kmermaid.MermaidRenderException
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test
import java.io.File

// Runs in a JVM of its own (surefire does not reuse forks), where the library was never loaded.
class MermaidRsNativeLoadTest {
    @Test
    fun `a library override that is not a library fails create`() {
        val notALibrary = File.createTempFile("not-a-library", ".so").apply { writeText("text"); deleteOnExit() }
        System.setProperty("uniffi.component.kmermaid_mermaid_rs_native.libraryOverride", notALibrary.path)
        val failure = assertThrows(MermaidRenderException::class.java) { MermaidRsRenderer.create() }
        assertEquals(MermaidErrorKind.NATIVE_LOAD_FAILED, failure.kind)
        assertEquals("mermaid-rs", failure.backendId)
    }
}
