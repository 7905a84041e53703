#!/bin/bash
# Whole-tree diagnostic: compiles EVERY Kotlin file of src/main/java (in the build or not) with the K1 front end
# (language 1.9, no parcelize plugin), so all errors show at once, not just the first crash.
# Usage: bash build/diag.sh (from the checkout) -> errors in target/diag/errs.txt (path:line:col message)
set -e
W=$(pwd); N=$(basename "$W")
grep -qx 'build/include/zz-diag.txt' .git/info/exclude 2>/dev/null || true
python3 - <<'PY'
import os,glob,importlib.util
ROOT=os.getcwd(); SRC=ROOT+'/src/main/java'
spec=importlib.util.spec_from_file_location('prep', ROOT+'/build/prepare.py'); prep=importlib.util.module_from_spec(spec); spec.loader.exec_module(prep)
inc=[]
for f in sorted(glob.glob(ROOT+'/build/include/*.txt')):
    if f.endswith('zz-diag.txt'): continue
    inc+=prep.patterns(f)
exc=prep.patterns(ROOT+'/build/exclude.txt')
c=[]
for d,_,fs in os.walk(SRC):
    for f in fs:
        rel=os.path.relpath(os.path.join(d,f),SRC)
        if f.endswith(('.kt','.java')) and '.2.' not in f and not prep.match(rel,inc) and not prep.match(rel,exc): c.append(rel)
open(ROOT+'/build/include/zz-diag.txt','w').write('\n'.join(sorted(c))+'\n')
PY
python3 build/prepare.py > target/diag-prepare.log 2>&1 || { rm -f build/include/zz-diag.txt; cat target/diag-prepare.log; exit 1; }
rm -f build/include/zz-diag.txt
grep -v 'kotlin-parcelize-compiler' pom.xml > pom-diag.xml
mkdir -p target/diag
mvn -B -q -f pom-diag.xml build-helper:add-source@add-sources kotlin:compile@compile -Dkotlin.compiler.languageVersion=1.9 -Dkotlin.compiler.apiVersion=1.9 > target/diag/out.txt 2>&1 || true
rm -f pom-diag.xml
grep -o "^\[ERROR\] $W/target/src-main/[^:]*\.kt: ([0-9]*, [0-9]*) .*" target/diag/out.txt | sed "s|^\[ERROR\] $W/target/src-main/||; s|: (\([0-9]*\), \([0-9]*\)) |:\1:\2: |" | sort -t: -k1,1 -k2,2n -k3,3n | uniq > target/diag/errs.txt
cut -d: -f1 target/diag/errs.txt | sort | uniq -c | sort -rn > target/diag/by-file.txt
echo "diag: $(wc -l < target/diag/errs.txt) errors in $(wc -l < target/diag/by-file.txt) files (target/diag/errs.txt, by-file.txt)"
grep -q "FileAnalysisException\|IllegalState" target/diag/out.txt && grep -m3 "FileAnalysisException\|IllegalState" target/diag/out.txt || true
