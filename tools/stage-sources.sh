#!/usr/bin/env bash
# Runs in generate-sources (exec-maven-plugin, see pom.xml): copies src/main/java to target/staging
# without the files named in the pom's build.excludes (a path a line, relative to src/main/java).
# kotlinc and javac both read target/staging, so one list keeps a file out of both compilers.
set -euo pipefail
src=$1 staging=$2 excludes=$3
rm -rf "$staging"
mkdir -p "$staging"
cp -r "$src"/. "$staging"/
while read -r path; do
  if [ -n "$path" ]; then rm -f "$staging/$path"; fi
done <<<"$excludes"
