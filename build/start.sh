#!/usr/bin/env bash
# Starts the stand-in server (stubs/stubserver) on a free port, then the app under Robolectric with the
# server setting -Ddriver.server pointing at it, and prints the texts the home screen shows.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile
cp=$(mvn -B -q dependency:build-classpath -Dmdep.includeScope=runtime -Dmdep.outputFile=/dev/stdout)
rm -f target/stubserver.url
java -cp "target/classes:$cp" stubserver.StubServer > target/stubserver.url &
server=$!
trap 'kill $server' EXIT
until [ -s target/stubserver.url ]; do sleep 0.2; done
url=$(head -n 1 target/stubserver.url)
echo "Stand-in server: $url"
mvn -B -q surefire:test -Dtest=MainActivityTest -Ddriver.server="$url" -DtrimStackTrace=false
