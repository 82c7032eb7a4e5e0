#!/usr/bin/env bash
# Maven with Temurin 25 (its folder's name differs by architecture).
set -e
JAVA_HOME=$(ls -d /usr/lib/jvm/temurin-25-jdk-* | head -1)
export JAVA_HOME
cd "$(dirname "$0")/.."
exec mvn -B "$@"
