#!/usr/bin/env bash
# Starts the app under Robolectric (README: "Start the app"); an optional argument is a deep link.
cd "$(dirname "$0")"
runner=AppStart
# nativeruntime-dist-compat 1.0.19 has native graphics for x86_64 Linux only
[ "$(uname -m)" = x86_64 ] && runner=AppStartDrawn
exec mvn -B -q test -Dtest="$runner" -Dsurefire.failIfNoSpecifiedTests=false -Dhuozhu.link="${1:-}"
