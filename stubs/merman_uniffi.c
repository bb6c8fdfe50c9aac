/*
 * Stand-in for the merman native runtime (libmerman_uniffi), which cannot be had here. JNA binds
 * every function of the Kotlin UniffiLib when it loads, so every one is exported; those the project
 * never calls answer with an unexpected-error status. The runtime object reports binding API 6 and
 * its catalog; an engine renders a plain SVG computed from its input: one label per statement,
 * drawn as <text> under the "resvg-safe" pipeline and inside <foreignObject> under "parity", on
 * svg.root_background_color when given, with the options JSON it received in <metadata>. It fails
 * as merman does: an oversized source is a resource limit, a diagram family other than flowchart
 * and sequence is a missing capability, and an empty source or an unknown word is a diagnostic.
 */
#include "uniffi_stub.h"

#define FN(name) uniffi_merman_uniffi_fn_##name
#define MAX_SOURCE_BYTES 65536
#define RUNTIME_CATALOG_JSON \
    "{\"transport_api_version\":6,\"capabilities\":{\"capability_ids\":[\"layout-cytoscape\",\"svg\"]}}"

/* MermanErrorKind on the wire: ordinal plus one. */
enum { KIND_PARSE = 1, KIND_MISSING_CAPABILITY, KIND_RESOURCE_LIMIT };

static void not_provided(RustCallStatus *status) {
    Out message = { 0 };
    out_text(&message, "not provided by the merman stand-in");
    status->code = CALL_UNEXPECTED_ERROR;
    status->error_buf = out_take(&message);
}

/* One macro per signature of the functions this stand-in does not provide. */
#define NOT_PROVIDED_H(type, name) \
    type FN(name)(uint64_t handle, RustCallStatus *status) { not_provided(status); return (type) { 0 }; }
#define NOT_PROVIDED_HB(name) \
    RustBuffer FN(name)(uint64_t handle, RustBuffer a, RustCallStatus *status) { not_provided(status); return (RustBuffer) { 0 }; }
#define NOT_PROVIDED_HBB(name) \
    RustBuffer FN(name)(uint64_t handle, RustBuffer a, RustBuffer b, RustCallStatus *status) { not_provided(status); return (RustBuffer) { 0 }; }
#define NOT_PROVIDED_HBBB(name) \
    RustBuffer FN(name)(uint64_t handle, RustBuffer a, RustBuffer b, RustBuffer c, RustCallStatus *status) { not_provided(status); return (RustBuffer) { 0 }; }
#define NOT_PROVIDED_HH(name) \
    uint64_t FN(name)(uint64_t handle, uint64_t other, RustCallStatus *status) { not_provided(status); return 0; }
#define NOT_PROVIDED_B(name) \
    uint64_t FN(name)(RustBuffer a, RustCallStatus *status) { not_provided(status); return 0; }
#define NOT_PROVIDED_BB(type, name) \
    type FN(name)(RustBuffer a, RustBuffer b, RustCallStatus *status) { not_provided(status); return (type) { 0 }; }
#define NOT_PROVIDED_VOID(name) \
    void FN(name)(uint64_t handle, RustCallStatus *status) { not_provided(status); }
#define NOT_PROVIDED_OBJECT(object) \
    NOT_PROVIDED_H(uint64_t, clone_##object) \
    NOT_PROVIDED_VOID(free_##object)
/* Futures: poll, cancel and free have no status to answer with, so they do nothing. */
#define NOT_PROVIDED_FUTURE(suffix, type) \
    void ffi_merman_uniffi_rust_future_poll_##suffix(uint64_t handle, void *callback, uint64_t data) { } \
    void ffi_merman_uniffi_rust_future_cancel_##suffix(uint64_t handle) { } \
    void ffi_merman_uniffi_rust_future_free_##suffix(uint64_t handle) { } \
    type ffi_merman_uniffi_rust_future_complete_##suffix(uint64_t handle, RustCallStatus *status) { \
        not_provided(status); \
        return (type) { 0 }; \
    }

/* The objects this stand-in provides. A handle is a counted reference: clone adds one, and free or
 * a method call, which each take the handle they are given, drop one. */
typedef struct { int refs; } Object;

static uint64_t object_new(void) {
    Object *object = calloc(1, sizeof *object);
    object->refs = 1;
    return (uint64_t) (uintptr_t) object;
}

static Object *object_of(uint64_t handle) { return (Object *) (uintptr_t) handle; }

static uint64_t object_clone(uint64_t handle) {
    __atomic_add_fetch(&object_of(handle)->refs, 1, __ATOMIC_SEQ_CST);
    return handle;
}

static void object_release(uint64_t handle) {
    if (__atomic_sub_fetch(&object_of(handle)->refs, 1, __ATOMIC_SEQ_CST) == 0) free(object_of(handle));
}

uint64_t FN(constructor_merman_new)(RustCallStatus *status) { return object_new(); }
uint64_t FN(clone_merman)(uint64_t handle, RustCallStatus *status) { return object_clone(handle); }
void FN(free_merman)(uint64_t handle, RustCallStatus *status) { object_release(handle); }

int32_t FN(method_merman_binding_api_version_v6)(uint64_t handle, RustCallStatus *status) {
    object_release(handle);
    return 6;
}

RustBuffer FN(method_merman_runtime_catalog_json)(uint64_t handle, RustCallStatus *status) {
    object_release(handle);
    Out catalog = { 0 };
    out_text(&catalog, RUNTIME_CATALOG_JSON);
    return out_take(&catalog);
}

/* Both arguments are optional: the options JSON, and the services handle, which the engine does
 * not use. */
uint64_t FN(constructor_mermanengine_new)(RustBuffer options_json, RustBuffer services, RustCallStatus *status) {
    rb_free(options_json);
    rb_free(services);
    return object_new();
}

uint64_t FN(clone_mermanengine)(uint64_t handle, RustCallStatus *status) { return object_clone(handle); }
void FN(free_mermanengine)(uint64_t handle, RustCallStatus *status) { object_release(handle); }

/* The engine holds nothing to close; the renderer frees its handle next. */
void FN(method_mermanengine_close)(uint64_t handle, RustCallStatus *status) { object_release(handle); }

/* A MermanError::Binding: its nine fields in order, the details given or absent. */
typedef struct {
    int32_t code;
    const char *code_name;
    int32_t kind;
    const char *capability_id;
    const char *resource_phase; /* with actual: resource details */
    uint64_t actual;
    const char *diagnostic_code; /* with span_start and span_end: a diagnostic */
    uint64_t span_start, span_end;
    const char *details;
} Binding;

static void opt_str(Out *out, const char *s) {
    out_u8(out, s != NULL);
    if (s) out_str(out, s);
}

static void binding_error(RustCallStatus *status, const Binding *b) {
    Out error = { 0 };
    out_u32(&error, 1);
    out_u32(&error, (uint32_t) b->code);
    out_str(&error, b->code_name);
    out_u32(&error, (uint32_t) b->kind);
    opt_str(&error, b->capability_id);
    out_u8(&error, b->resource_phase != NULL);
    if (b->resource_phase) {
        out_str(&error, "source too large");
        out_str(&error, "max_source_bytes");
        out_str(&error, b->resource_phase);
        out_u64(&error, b->actual);
        out_u64(&error, MAX_SOURCE_BYTES);
        out_str(&error, "interactive");
    }
    out_u8(&error, b->diagnostic_code != NULL);
    if (b->diagnostic_code) {
        out_str(&error, b->diagnostic_code);
        out_u8(&error, 1);
        out_u64(&error, b->span_start);
        out_u64(&error, b->span_end);
        out_str(&error, "diagram-type");
        for (int i = 0; i < 6; i++) out_u8(&error, 0); /* field .. fallback_reason: absent */
    }
    out_u8(&error, 0); /* icon registry details */
    out_u8(&error, 0); /* cancellation details */
    out_str(&error, b->details);
    fail(status, &error);
}

/* The string value of "key" in compact JSON, as a new copy, or NULL. */
static char *json_string(const char *json, const char *key) {
    char pattern[64];
    snprintf(pattern, sizeof pattern, "\"%s\":\"", key);
    const char *start = json ? strstr(json, pattern) : NULL;
    if (!start) return NULL;
    start += strlen(pattern);
    const char *end = start;
    while (*end && *end != '"') end += (*end == '\\' && end[1]) ? 2 : 1;
    return strndup(start, (size_t) (end - start));
}

static void render(Out *svg, const char *options_json, Lines lines) {
    char *background = json_string(options_json, "root_background_color");
    char *pipeline = json_string(options_json, "pipeline");
    int parity = pipeline && strcmp(pipeline, "parity") == 0;
    out_printf(svg, "<svg xmlns=\"http://www.w3.org/2000/svg\" data-pipeline=\"%s\">\n<metadata>",
        parity ? "parity" : "resvg-safe");
    if (options_json) out_xml(svg, options_json, strlen(options_json));
    out_text(svg, "</metadata>\n<rect width=\"100%\" height=\"100%\" fill=\"");
    out_xml(svg, background ? background : "#ffffff", strlen(background ? background : "#ffffff"));
    out_text(svg, "\"/>\n");
    for (int row = 0; next_statement(&lines); row++) {
        if (parity) {
            out_printf(svg, "<foreignObject x=\"16\" y=\"%d\" width=\"640\" height=\"24\">"
                "<div xmlns=\"http://www.w3.org/1999/xhtml\">", 16 + row * 40);
        } else {
            out_printf(svg, "<text x=\"16\" y=\"%d\">", 32 + row * 40);
        }
        out_xml(svg, lines.text, lines.len);
        out_text(svg, parity ? "</div></foreignObject>\n" : "</text>\n");
    }
    out_text(svg, "</svg>\n");
    free(background);
    free(pipeline);
}

static void render_svg(const char *source, size_t length, const char *options_json, Out *svg,
                       RustCallStatus *status) {
    char details[200], family[32];
    Binding b = { 0 };
    Lines lines = { source, source + length, 0, NULL, 0 };
    size_t word = 0;
    if (length > MAX_SOURCE_BYTES) {
        snprintf(details, sizeof details, "The source is %zu bytes, over the limit of %d", length, MAX_SOURCE_BYTES);
        b = (Binding) { 4, "resource_limit", KIND_RESOURCE_LIMIT, NULL, "parse", length, NULL, 0, 0, details };
    } else if (!next_statement(&lines)) {
        b = (Binding) { 2, "parse_error", KIND_PARSE, NULL, NULL, 0, "empty-source", 0, length,
            "The diagram source is empty" };
    } else if (!is_diagram_keyword(lines.text, word = first_word(lines.text, lines.len))) {
        uint64_t start = (uint64_t) (lines.text - source);
        unknown_word_details(details, sizeof details, &lines, word);
        b = (Binding) { 2, "parse_error", KIND_PARSE, NULL, NULL, 0, "unknown-diagram-type", start, start + word, details };
    } else if (!(word == 5 && memcmp(lines.text, "graph", 5) == 0) &&
               !(word == 9 && memcmp(lines.text, "flowchart", 9) == 0) &&
               !(word == 15 && memcmp(lines.text, "sequenceDiagram", 15) == 0)) {
        snprintf(family, sizeof family, "%.*s", (int) (word > 31 ? 31 : word), lines.text);
        snprintf(details, sizeof details, "The %s diagram family is not in this runtime's capabilities", family);
        b = (Binding) { 3, "missing_capability", KIND_MISSING_CAPABILITY, family, NULL, 0, NULL, 0, 0, details };
    } else {
        render(svg, options_json, lines);
        return;
    }
    binding_error(status, &b);
}

/* The source arrives as a plain string, the options JSON as an optional one. */
RustBuffer FN(method_mermanengine_render_svg)(uint64_t handle, RustBuffer source, RustBuffer options,
                                              RustCallStatus *status) {
    In in = { options.data, options.data + options.len };
    char *options_json = in_opt_str(&in);
    Out svg = { 0 };
    render_svg((const char *) source.data, source.len, options_json, &svg, status);
    free(options_json);
    rb_free(source);
    rb_free(options);
    object_release(handle);
    return status->code == CALL_SUCCESS ? out_take(&svg) : (RustBuffer) { 0 };
}

/* The text-measurer vtable is kept, as the runtime would keep it to call Kotlin measurers. */
static const void *text_measurer_vtable;
void FN(init_callback_vtable_mermantextmeasurer)(const void *vtable) { text_measurer_vtable = vtable; }

RustBuffer ffi_merman_uniffi_rustbuffer_alloc(uint64_t size, RustCallStatus *status) { return rb_alloc(size); }
void ffi_merman_uniffi_rustbuffer_free(RustBuffer buf, RustCallStatus *status) { rb_free(buf); }

typedef struct { int32_t len; const uint8_t *data; } ForeignBytes;
RustBuffer ffi_merman_uniffi_rustbuffer_from_bytes(ForeignBytes bytes, RustCallStatus *status) {
    not_provided(status);
    return (RustBuffer) { 0 };
}
RustBuffer ffi_merman_uniffi_rustbuffer_reserve(RustBuffer buf, uint64_t additional, RustCallStatus *status) {
    not_provided(status);
    return (RustBuffer) { 0 };
}

NOT_PROVIDED_HBB(method_merman_analysis_facts_json)
NOT_PROVIDED_HBBB(method_merman_analyze_document_facts_json)
NOT_PROVIDED_HBBB(method_merman_analyze_document_json)
NOT_PROVIDED_HBB(method_merman_analyze_json)
NOT_PROVIDED_H(RustBuffer, method_merman_ascii_capabilities)
NOT_PROVIDED_H(RustBuffer, method_merman_configurable_lint_rule_catalog)
NOT_PROVIDED_H(RustBuffer, method_merman_diagram_family_capabilities)
NOT_PROVIDED_HB(method_merman_execute)
NOT_PROVIDED_HBB(method_merman_layout_json)
NOT_PROVIDED_H(RustBuffer, method_merman_lint_rule_catalog)
NOT_PROVIDED_HB(method_merman_metadata_json)
NOT_PROVIDED_H(RustBuffer, method_merman_package_version)
NOT_PROVIDED_HBB(method_merman_parse_json)
NOT_PROVIDED_H(RustBuffer, method_merman_presentation_catalog_json)
NOT_PROVIDED_HBB(method_merman_render_ascii)
NOT_PROVIDED_HBB(method_merman_render_ascii_result)
NOT_PROVIDED_HBB(method_merman_render_jpeg)
NOT_PROVIDED_HBB(method_merman_render_jpeg_result)
NOT_PROVIDED_HBB(method_merman_render_pdf)
NOT_PROVIDED_HBB(method_merman_render_pdf_result)
NOT_PROVIDED_HBB(method_merman_render_png)
NOT_PROVIDED_HBB(method_merman_render_png_result)
NOT_PROVIDED_HBB(method_merman_render_svg)
NOT_PROVIDED_H(RustBuffer, method_merman_supported_diagrams)
NOT_PROVIDED_H(RustBuffer, method_merman_supported_themes)
NOT_PROVIDED_HBB(method_merman_svg_plan_json)
NOT_PROVIDED_HBB(method_merman_validate)
NOT_PROVIDED_HBB(method_mermanengine_analysis_facts_json)
NOT_PROVIDED_HBBB(method_mermanengine_analyze_document_facts_json)
NOT_PROVIDED_HBBB(method_mermanengine_analyze_document_json)
NOT_PROVIDED_HBB(method_mermanengine_analyze_json)
NOT_PROVIDED_HB(method_mermanengine_execute)
NOT_PROVIDED_HBB(method_mermanengine_layout_json)
NOT_PROVIDED_HBB(method_mermanengine_parse_json)
NOT_PROVIDED_HBB(method_mermanengine_render_ascii)
NOT_PROVIDED_HBB(method_mermanengine_render_ascii_result)
NOT_PROVIDED_HBB(method_mermanengine_render_jpeg)
NOT_PROVIDED_HBB(method_mermanengine_render_jpeg_result)
NOT_PROVIDED_HBB(method_mermanengine_render_pdf)
NOT_PROVIDED_HBB(method_mermanengine_render_pdf_result)
NOT_PROVIDED_HBB(method_mermanengine_render_png)
NOT_PROVIDED_HBB(method_mermanengine_render_png_result)
NOT_PROVIDED_HBB(method_mermanengine_svg_plan_json)
NOT_PROVIDED_HBB(method_mermanengine_validate)
NOT_PROVIDED_OBJECT(mermanengineservices)
uint64_t FN(constructor_mermanengineservices_new)(RustCallStatus *status) { not_provided(status); return 0; }
NOT_PROVIDED_HH(method_mermanengineservices_with_icon_registry)
NOT_PROVIDED_HH(method_mermanengineservices_with_text_measurer)
NOT_PROVIDED_OBJECT(mermaniconpack)
NOT_PROVIDED_BB(uint64_t, constructor_mermaniconpack_new)
NOT_PROVIDED_H(RustBuffer, method_mermaniconpack_json)
NOT_PROVIDED_H(RustBuffer, method_mermaniconpack_registration_name)
NOT_PROVIDED_OBJECT(mermaniconregistry)
NOT_PROVIDED_B(constructor_mermaniconregistry_from_packs)
NOT_PROVIDED_H(int8_t, method_mermaniconregistry_is_empty)
NOT_PROVIDED_H(uint64_t, method_mermaniconregistry_len)
NOT_PROVIDED_OBJECT(mermanoperationcontrol)
NOT_PROVIDED_B(constructor_mermanoperationcontrol_new)
NOT_PROVIDED_VOID(method_mermanoperationcontrol_cancel)
NOT_PROVIDED_H(int8_t, method_mermanoperationcontrol_is_cancelled)
NOT_PROVIDED_OBJECT(mermantextmeasurer)
NOT_PROVIDED_HB(method_mermantextmeasurer_measure)
NOT_PROVIDED_BB(RustBuffer, func_resource_options_json)

NOT_PROVIDED_FUTURE(u8, uint8_t)
NOT_PROVIDED_FUTURE(i8, int8_t)
NOT_PROVIDED_FUTURE(u16, uint16_t)
NOT_PROVIDED_FUTURE(i16, int16_t)
NOT_PROVIDED_FUTURE(u32, uint32_t)
NOT_PROVIDED_FUTURE(i32, int32_t)
NOT_PROVIDED_FUTURE(u64, uint64_t)
NOT_PROVIDED_FUTURE(i64, int64_t)
NOT_PROVIDED_FUTURE(f32, float)
NOT_PROVIDED_FUTURE(f64, double)
NOT_PROVIDED_FUTURE(rust_buffer, RustBuffer)
void ffi_merman_uniffi_rust_future_poll_void(uint64_t handle, void *callback, uint64_t data) { }
void ffi_merman_uniffi_rust_future_cancel_void(uint64_t handle) { }
void ffi_merman_uniffi_rust_future_free_void(uint64_t handle) { }
void ffi_merman_uniffi_rust_future_complete_void(uint64_t handle, RustCallStatus *status) { not_provided(status); }
