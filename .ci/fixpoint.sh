#!/usr/bin/env bash
# usage: bash .ci/fixpoint.sh [--reset], from the repo root. Moves the files that fail to compile to src/pending/java until
# `mvn compile` passes; --reset first moves every pending file back, so that what now compiles returns to the build.
set -u
root=$(pwd)
if [ "${1:-}" = "--reset" ] && [ -d src/pending/java ]; then
  (cd src/pending/java && find . -type f) | while read f; do mkdir -p "src/main/java/$(dirname "$f")"; git mv -k "src/pending/java/$f" "src/main/java/$f" 2>/dev/null || mv "src/pending/java/$f" "src/main/java/$f"; done
fi
for i in $(seq 1 40); do
  rm -rf target/classes target/generated-sources; find target/aar -mindepth 1 -maxdepth 1 -type d -exec rm -rf {} +
  mvn -q -B compile > /tmp/fp.$$.log 2>&1 && { echo "compiled after $i rounds"; break; }
  files=$(grep -oE "(file://)?$root/src/main/java/[^:\[ ]+\.(kt|java)" /tmp/fp.$$.log | sed "s#file://##; s#$root/##" | sort -u)
  if [ -z "$files" ]; then echo "failed without file errors:"; grep -E "ERROR|error" /tmp/fp.$$.log | head -20; exit 1; fi
  n=$(echo "$files" | wc -l); echo "round $i: moving $n files"
  for f in $files; do
    [ "$(basename "$f")" = 'R$string.java' ] && continue
    d="src/pending/java/${f#src/main/java/}"; mkdir -p "$(dirname "$d")"; git mv -k "$f" "$d" 2>/dev/null || mv "$f" "$d"
  done
done
cp /tmp/fp.$$.log /tmp/fp.last.log
