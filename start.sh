#!/usr/bin/env bash
# The start command (README): the stand-in backend on 127.0.0.1, then the app's launcher under
# Robolectric, pointed at that backend, replaying the steps given as arguments.
set -euo pipefail
cd "$(dirname "$0")"
port=${PORT:-8090}
mvn -q -B test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test-cp.txt
java -cp "target/test-classes:$(cat target/test-cp.txt)" stubs.backend.Server "$port" &
backend=$!
trap 'kill $backend' EXIT
mvn -q -B surefire:test -Dtest=DeviceRun -Ddevice.backend="http://127.0.0.1:$port/" -Ddevice.steps="$*"
