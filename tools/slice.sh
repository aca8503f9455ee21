#!/usr/bin/env bash
# Temporary, while the app is brought into the build piece by piece: links the parts of
# src/main/java listed in tools/slice.txt into target/slice, the build's source directory.
set -euo pipefail
BASE=${1:?basedir}
S="$BASE/target/slice"
rm -rf "$S"; mkdir -p "$S"
grep -v '^\s*\(#\|$\)' "$BASE/tools/slice.txt" | while read -r p; do
  mkdir -p "$S/$(dirname "$p")"
  ln -s "$BASE/src/main/java/$p" "$S/$p"
done
