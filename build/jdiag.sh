#!/bin/bash
# Java diagnostic: javac over every .java of src/main/java NOT in the build, against this checkout's built classes
# (run `python3 build/prepare.py && mvn -B -q compile` first) and the dependencies. Kotlin classes that are not in
# the build yet show as "cannot find symbol" too: check those names against the Kotlin files first.
# Usage: bash build/jdiag.sh  -> target/jdiag/errs.txt (path:line: message + symbol)
W=$(pwd); mkdir -p target/jdiag; rm -rf target/jdiag/out; mkdir -p target/jdiag/out
[ -f target/jdiag/cp.txt ] || mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/jdiag/cp.txt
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
        if f.endswith('.java') and '.2.' not in f and not prep.match(rel,inc) and not prep.match(rel,exc): c.append(SRC+'/'+rel)
open(ROOT+'/target/jdiag/files.txt','w').write('\n'.join(sorted(c))+'\n')
PY
javac -proc:none -nowarn -Xmaxerrs 100000 -encoding UTF-8 -d target/jdiag/out \
  -cp "target/classes:target/deps/aar-classes.jar:$(cat target/jdiag/cp.txt)" @target/jdiag/files.txt > target/jdiag/out.txt 2>&1
python3 - <<'PY'
import re,os
W=os.getcwd(); src=W+'/src/main/java/'
lines=open('target/jdiag/out.txt',errors='replace').read().split('\n')
out=[]
i=0
while i<len(lines):
    m=re.match(re.escape(src)+r'(\S+?):(\d+): error: (.*)',lines[i])
    if m:
        msg=m.group(3); j=i+1; sym=''
        while j<len(lines) and j<i+6 and not re.match(r'/\S+:\d+: ',lines[j]):
            if 'symbol:' in lines[j] or 'location:' in lines[j]: sym+=' | '+lines[j].strip()
            j+=1
        out.append(f'{m.group(1)}:{m.group(2)}: {msg}{sym}')
    i+=1
open('target/jdiag/errs.txt','w').write('\n'.join(out)+'\n')
import collections
c=collections.Counter(l.split(':')[0] for l in out)
open('target/jdiag/by-file.txt','w').write(''.join(f'{v:7d} {k}\n' for k,v in c.most_common()))
print(f'jdiag: {len(out)} errors in {len(c)} files (target/jdiag/errs.txt, by-file.txt)')
PY
