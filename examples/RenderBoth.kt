/*
 * Command-line entry that renders one Mermaid file with each backend in turn and writes each SVG
 * next to the input. Each renderer is created, used once and closed by use before the next one
 * starts.
 */
package com.jetbrains.kmermaid.examples

import com.jetbrains.kmermaid.MermaidRenderException
import com.jetbrains.kmermaid.MermaidRenderer
import com.jetbrains.kmermaid.merman.MermanRenderer
import com.jetbrains.kmermaid.mermaidrs.MermaidRsRenderer
import java.io.File
import kotlin.system.exitProcess

/**
 * Renders a Mermaid file with both backends, with default options, and writes
 * <file>.mermaid-rs.svg and <file>.merman.svg beside it.
 */
fun main(args: Array<String>) {
    // Exit status 2 marks a usage error, apart from 1 for a render failure.
    if (args.size != 1) {
        System.err.println("usage: RenderBoth <mermaid file>")
        exitProcess(2)
    }
    val input = File(args[0])
    val source = input.readText()
    val backends = listOf<Pair<String, () -> MermaidRenderer>>(
        "mermaid-rs" to MermaidRsRenderer::create,
        "merman" to MermanRenderer::create,
    )
    // The first MermaidRenderException ends the loop, so a mermaid-rs failure means merman is
    // never tried; other exceptions are not caught here.
    try {
        for ((name, create) in backends) {
            val output = File("${input.path}.$name.svg")
            // The file is written only after renderSvg returns, and use closes the renderer even
            // when it throws.
            output.writeText(create().use { it.renderSvg(source) })
            println("${output.path} (${output.length()} bytes)")
        }
    } catch (failure: MermaidRenderException) {
        System.err.println("${failure.backendId}: ${failure.kind}: ${failure.details}")
        exitProcess(1)
    }
}
