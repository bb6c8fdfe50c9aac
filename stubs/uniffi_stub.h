/*
 * Shared by the two stand-in native libraries in this folder (they stand in for the real native
 * renderers, which cannot be had here): the UniFFI wire format that the Kotlin bindings speak,
 * a growable byte buffer, and the Mermaid diagram keywords.
 *
 * A RustBuffer is owned by whoever holds it, and every buffer is malloc'd here. A buffer handed in
 * as an argument is the callee's to free. Inside a buffer, numbers are big-endian, a string is an
 * i32 length and its UTF-8 bytes, an optional is a tag byte (0 = none) and the value, an enum is
 * its ordinal plus one as an i32, and a boolean is one byte.
 */
#ifndef UNIFFI_STUB_H
#define UNIFFI_STUB_H

#include <stdarg.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

typedef struct { uint64_t capacity; uint64_t len; uint8_t *data; } RustBuffer;
typedef struct { int8_t code; RustBuffer error_buf; } RustCallStatus;

enum { CALL_SUCCESS = 0, CALL_ERROR = 1, CALL_UNEXPECTED_ERROR = 2 };

static inline RustBuffer rb_alloc(uint64_t size) {
    RustBuffer buf = { size, size, calloc(size ? size : 1, 1) };
    return buf;
}

static inline void rb_free(RustBuffer buf) { free(buf.data); }

/* A growable byte buffer: used for wire data and for SVG text alike. */
typedef struct { uint8_t *data; size_t len, cap; } Out;

static inline void out_bytes(Out *o, const void *bytes, size_t n) {
    if (o->len + n + 1 > o->cap) {
        o->cap = (o->len + n + 1) * 2;
        o->data = realloc(o->data, o->cap);
    }
    memcpy(o->data + o->len, bytes, n);
    o->len += n;
    o->data[o->len] = 0;
}

static inline void out_text(Out *o, const char *text) { out_bytes(o, text, strlen(text)); }

static inline void out_printf(Out *o, const char *format, ...) {
    char text[512];
    va_list args;
    va_start(args, format);
    int n = vsnprintf(text, sizeof text, format, args);
    va_end(args);
    out_bytes(o, text, n < (int) sizeof text ? (size_t) n : sizeof text - 1);
}

static inline void out_xml(Out *o, const char *text, size_t n) {
    for (size_t i = 0; i < n; i++) {
        switch (text[i]) {
        case '&': out_bytes(o, "&amp;", 5); break;
        case '<': out_bytes(o, "&lt;", 4); break;
        case '>': out_bytes(o, "&gt;", 4); break;
        case '"': out_bytes(o, "&quot;", 6); break;
        case '\'': out_bytes(o, "&apos;", 6); break;
        default: out_bytes(o, text + i, 1);
        }
    }
}

static inline void out_u32(Out *o, uint32_t v) {
    uint8_t b[4] = { v >> 24, v >> 16, v >> 8, v };
    out_bytes(o, b, 4);
}

static inline void out_u64(Out *o, uint64_t v) {
    out_u32(o, (uint32_t) (v >> 32));
    out_u32(o, (uint32_t) v);
}

static inline void out_u8(Out *o, uint8_t v) { out_bytes(o, &v, 1); }

static inline void out_str(Out *o, const char *s) {
    out_u32(o, (uint32_t) strlen(s));
    out_text(o, s);
}

/* Hands the bytes over as a RustBuffer; the Out is empty afterwards. */
static inline RustBuffer out_take(Out *o) {
    if (!o->data) out_bytes(o, "", 0);
    RustBuffer buf = { o->cap, o->len, o->data };
    memset(o, 0, sizeof *o);
    return buf;
}

/* A declared error: the buffer holds the variant tag and its fields. */
static inline void fail(RustCallStatus *status, Out *error) {
    status->code = CALL_ERROR;
    status->error_buf = out_take(error);
}

/* Reads the fields of a buffer in order. */
typedef struct { const uint8_t *p, *end; } In;

static inline uint32_t in_u32(In *in) {
    uint32_t v = 0;
    for (int i = 0; i < 4 && in->p < in->end; i++) v = v << 8 | *in->p++;
    return v;
}

static inline uint8_t in_u8(In *in) { return in->p < in->end ? *in->p++ : 0; }

static inline double in_f64(In *in) {
    uint64_t bits = (uint64_t) in_u32(in) << 32;
    bits |= in_u32(in);
    double v;
    memcpy(&v, &bits, sizeof v);
    return v;
}

/* A string field as a new NUL-terminated copy. */
static inline char *in_str(In *in) {
    uint32_t n = in_u32(in);
    if (n > (uint32_t) (in->end - in->p)) n = (uint32_t) (in->end - in->p);
    char *s = malloc(n + 1);
    memcpy(s, in->p, n);
    s[n] = 0;
    in->p += n;
    return s;
}

static inline char *in_opt_str(In *in) { return in_u8(in) ? in_str(in) : NULL; }

/* Mermaid's diagram keywords: a source's first statement must begin with one of them. */
static const char *const DIAGRAM_KEYWORDS[] = {
    "graph", "flowchart", "sequenceDiagram", "classDiagram", "stateDiagram", "stateDiagram-v2",
    "erDiagram", "gantt", "pie", "journey", "gitGraph", "mindmap", "timeline", "quadrantChart",
    "requirementDiagram", "C4Context", "sankey-beta", "xychart-beta", "block-beta", NULL,
};

static inline int is_blank(char c) { return c == ' ' || c == '\t' || c == '\r'; }

/* A source's lines, with blank ones and %% comments passed over, each trimmed. */
typedef struct { const char *p, *end; int number; const char *text; size_t len; } Lines;

static inline int next_statement(Lines *lines) {
    while (lines->p < lines->end) {
        const char *start = lines->p, *stop = memchr(start, '\n', lines->end - start);
        if (!stop) stop = lines->end;
        lines->p = stop < lines->end ? stop + 1 : stop;
        lines->number++;
        while (start < stop && is_blank(*start)) start++;
        while (stop > start && is_blank(stop[-1])) stop--;
        if (stop == start || (stop - start >= 2 && start[0] == '%' && start[1] == '%')) continue;
        lines->text = start;
        lines->len = (size_t) (stop - start);
        return 1;
    }
    return 0;
}

/* The length of a statement's first word, which ends at white space, ';' or '{'. */
static inline size_t first_word(const char *text, size_t len) {
    size_t n = 0;
    while (n < len && !is_blank(text[n]) && text[n] != ';' && text[n] != '{') n++;
    return n;
}

static inline int is_diagram_keyword(const char *word, size_t n) {
    for (int i = 0; DIAGRAM_KEYWORDS[i]; i++) {
        if (strlen(DIAGRAM_KEYWORDS[i]) == n && memcmp(DIAGRAM_KEYWORDS[i], word, n) == 0) return 1;
    }
    return 0;
}

/* The details both stand-ins give for a first statement whose word is not a diagram keyword. */
static inline void unknown_word_details(char *details, size_t size, const Lines *lines, size_t word) {
    snprintf(details, size, "Line %d: '%.*s' is not a Mermaid diagram type", lines->number,
        (int) (word > 80 ? 80 : word), lines->text);
}

#endif
