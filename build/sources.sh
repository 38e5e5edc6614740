#!/usr/bin/env bash
# Source part of the Maven build; runs in generate-sources before the compilers.
# Mirrors src/main/java and stubs/ (stand-ins for outside code) into target/src as symbolic links,
# leaving out the files that match a pattern of the pom's exclude list (property app.excludes: one
# pattern per line, relative to src/main/java or stubs/, bash globs). kotlinc and javac both compile
# target/src, so a file left out is invisible to both.
# Usage: sources.sh <project dir> <exclude list>
set -euo pipefail
BASE=$(cd "$1" && pwd); OUT=$BASE/target/src
mapfile -t PATS < <(printf '%s\n' "$2" | sed 's/^[[:space:]]*//;s/[[:space:]]*$//' | sed '/^$/d')
excluded() { local p; for p in "${PATS[@]}"; do [[ $1 == $p ]] && return 0; done; return 1; }
mkdir -p "$OUT"
declare -A want=()
for root in "$BASE/src/main/java" "$BASE/stubs"; do
  [ -d "$root" ] || continue
  while IFS= read -r -d '' f; do
    rel=${f#$root/}
    excluded "$rel" && continue
    want[$rel]=1
    [ "$(readlink "$OUT/$rel" 2>/dev/null)" = "$f" ] && continue
    mkdir -p "$(dirname "$OUT/$rel")"; ln -sfn "$f" "$OUT/$rel"
  done < <(find "$root" -type f \( -name '*.java' -o -name '*.kt' \) -print0)
done
# drop links of files that are gone or newly excluded
while IFS= read -r -d '' l; do
  [ -n "${want[${l#$OUT/}]:-}" ] || rm -f "$l"
done < <(find "$OUT" -type l -print0)
find "$OUT" -mindepth 1 -type d -empty -delete
