/*
 * Stand-in for the mermaid-rs native renderer (libkmermaid_mermaid_rs_native), which cannot be had
 * here. It exports what the Kotlin bindings bind, speaks their wire format, reports the ABI version
 * and renderer revision the bindings expect, and renders a plain SVG computed from its input: one
 * text row per statement, in the theme's font and colours, with every native option that arrived
 * set listed in the SVG's <metadata>.
 */
#include "uniffi_stub.h"

#define ABI_VERSION 1
#define RENDERER_REVISION "7ff1196ed297c32a65a6b3cdc28f3ca3787fb65e"
#define DEFAULT_RANK_SPACING 50.0
#define DEFAULT_FONT_SIZE 16.0
#define MARGIN 16.0

/* In the order of the native preset enum; each has its own canvas and text colour. */
static const struct { const char *name, *canvas, *text; } PRESETS[] = {
    { "modern", "#ffffff", "#1f2937" },
    { "mermaid-default", "#ffffff", "#333333" },
    { "dark", "#1e1e1e", "#e5e5e5" },
    { "forest", "#f4fbf4", "#1b3d1b" },
    { "neutral", "#fafafa", "#333333" },
};

/* The colour fields, in wire order between font_size and node_spacing. */
static const char *const COLOUR_NAMES[] = {
    "canvas", "surface", "surface_alt", "surface_muted", "text", "border", "line",
    "edge_label_background", "cluster_background", "cluster_border", "note_background",
    "note_border", "actor_background", "actor_border", "activation_background",
    "activation_border",
};
#define COLOURS (sizeof COLOUR_NAMES / sizeof *COLOUR_NAMES)
enum { CANVAS = 0, TEXT = 4 };

static const char *const SPACING_NAMES[] = { "node_spacing", "rank_spacing", "preferred_aspect_ratio" };
enum { NODE_SPACING, RANK_SPACING, ASPECT_RATIO, SPACINGS };

typedef struct {
    uint32_t preset;
    char *font_family;
    int has_font_size;
    double font_size;
    char *colours[COLOURS];
    int has_spacing[SPACINGS];
    double spacing[SPACINGS];
    uint8_t fast_text_metrics;
} Options;

static void read_options(In *in, Options *o) {
    o->preset = in_u32(in) - 1;
    if (o->preset >= sizeof PRESETS / sizeof *PRESETS) o->preset = 0;
    o->font_family = in_opt_str(in);
    if ((o->has_font_size = in_u8(in))) o->font_size = in_f64(in);
    for (size_t i = 0; i < COLOURS; i++) o->colours[i] = in_opt_str(in);
    for (int i = 0; i < SPACINGS; i++) {
        if ((o->has_spacing[i] = in_u8(in))) o->spacing[i] = in_f64(in);
    }
    o->fast_text_metrics = in_u8(in);
}

static void free_options(Options *o) {
    free(o->font_family);
    for (size_t i = 0; i < COLOURS; i++) free(o->colours[i]);
}

static void metadata_string(Out *svg, const char *name, const char *value) {
    if (!value) return;
    out_printf(svg, "%s=", name);
    out_xml(svg, value, strlen(value));
    out_text(svg, "\n");
}

static void render(Out *svg, const Options *o, Lines lines) {
    const char *canvas = o->colours[CANVAS] ? o->colours[CANVAS] : PRESETS[o->preset].canvas;
    const char *fill = o->colours[TEXT] ? o->colours[TEXT] : PRESETS[o->preset].text;
    const char *font = o->font_family ? o->font_family : "sans-serif";
    double size = o->has_font_size ? o->font_size : DEFAULT_FONT_SIZE;
    double rank = o->has_spacing[RANK_SPACING] ? o->spacing[RANK_SPACING] : DEFAULT_RANK_SPACING;

    Out rows = { 0 };
    int count = 0;
    size_t longest = 0;
    while (next_statement(&lines)) {
        out_printf(&rows, "<text x=\"%g\" y=\"%g\">", MARGIN, MARGIN + size + count++ * rank);
        out_xml(&rows, lines.text, lines.len);
        out_text(&rows, "</text>\n");
        if (lines.len > longest) longest = lines.len;
    }
    double width = 2 * MARGIN + longest * size * 0.6;
    double height = 2 * MARGIN + size + (count > 0 ? count - 1 : 0) * rank;

    out_printf(svg, "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"%g\" height=\"%g\" "
        "data-theme-preset=\"%s\">\n<metadata>\n", width, height, PRESETS[o->preset].name);
    metadata_string(svg, "theme_preset", PRESETS[o->preset].name);
    metadata_string(svg, "font_family", o->font_family);
    if (o->has_font_size) out_printf(svg, "font_size=%g\n", o->font_size);
    for (size_t i = 0; i < COLOURS; i++) metadata_string(svg, COLOUR_NAMES[i], o->colours[i]);
    for (int i = 0; i < SPACINGS; i++) {
        if (o->has_spacing[i]) out_printf(svg, "%s=%g\n", SPACING_NAMES[i], o->spacing[i]);
    }
    out_printf(svg, "fast_text_metrics=%s\n</metadata>\n<rect width=\"100%%\" height=\"100%%\" fill=\"",
        o->fast_text_metrics ? "true" : "false");
    out_xml(svg, canvas, strlen(canvas));
    out_text(svg, "\"/>\n<g font-family=\"");
    out_xml(svg, font, strlen(font));
    out_printf(svg, "\" font-size=\"%g\" fill=\"", size);
    out_xml(svg, fill, strlen(fill));
    out_text(svg, "\">\n");
    if (rows.data) out_bytes(svg, rows.data, rows.len);
    out_text(svg, "</g>\n</svg>\n");
    free(rows.data);
}

static void invalid_source(RustCallStatus *status, const char *details) {
    Out error = { 0 };
    out_u32(&error, 1);
    out_str(&error, details);
    fail(status, &error);
}

RustBuffer uniffi_kmermaid_mermaid_rs_native_fn_func_native_info(RustCallStatus *status) {
    (void) status;
    Out info = { 0 };
    out_u32(&info, ABI_VERSION);
    out_str(&info, RENDERER_REVISION);
    return out_take(&info);
}

RustBuffer uniffi_kmermaid_mermaid_rs_native_fn_func_render_svg(RustBuffer source, RustBuffer options,
                                                                RustCallStatus *status) {
    Options o = { 0 };
    In in = { options.data, options.data + options.len };
    read_options(&in, &o);
    Lines lines = { (const char *) source.data, (const char *) source.data + source.len, 0, NULL, 0 };
    Out svg = { 0 };
    size_t word = 0;
    if (!next_statement(&lines)) {
        invalid_source(status, "The diagram source is empty");
    } else if (!is_diagram_keyword(lines.text, word = first_word(lines.text, lines.len))) {
        char details[160];
        unknown_word_details(details, sizeof details, &lines, word);
        invalid_source(status, details);
    } else {
        render(&svg, &o, lines);
    }
    free_options(&o);
    rb_free(source);
    rb_free(options);
    return status->code == CALL_SUCCESS ? out_take(&svg) : (RustBuffer) { 0 };
}

RustBuffer ffi_kmermaid_mermaid_rs_native_rustbuffer_alloc(uint64_t size, RustCallStatus *status) {
    (void) status;
    return rb_alloc(size);
}

void ffi_kmermaid_mermaid_rs_native_rustbuffer_free(RustBuffer buf, RustCallStatus *status) {
    (void) status;
    rb_free(buf);
}
