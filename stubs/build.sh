#!/usr/bin/env bash
# Builds the stand-in native libraries of this folder into the JNA resource folder of this
# machine's platform, under the folder given (the build's classes folder), where the backends'
# own extraction finds them.
set -euo pipefail
case "$(uname -m)" in
    x86_64) prefix=linux-x86-64 ;;
    aarch64 | arm64) prefix=linux-aarch64 ;;
    *) echo "stubs/build.sh: no stand-in build for $(uname -m)" >&2; exit 1 ;;
esac
here=$(dirname "$0")
mkdir -p "$1/$prefix"
for library in kmermaid_mermaid_rs_native merman_uniffi; do
    gcc -shared -fPIC -O2 -Wall -o "$1/$prefix/lib$library.so" "$here/$library.c"
done
