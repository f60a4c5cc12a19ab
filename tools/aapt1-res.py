#!/usr/bin/env python3
"""Rewrites an AAR's res/ (written for aapt2) so that Debian's aapt (aapt1) accepts it:
<id name="x"/> becomes <item type="id" name="x"/>, an attr repeated in one declare-styleable is
kept once (format dropped on android: attrs there), and @id/ references become @+id/."""
import os, re, sys

root = sys.argv[1]
for d, _, files in os.walk(root):
    for f in files:
        if not f.endswith('.xml'):
            continue
        p = os.path.join(d, f)
        s = open(p, encoding='utf-8').read()
        t = re.sub(r'<id\s+name=', '<item type="id" name=', s)
        t = re.sub(r'<item type="id" name=("[^"]*")\s*/>', r'<item type="id" name=\1/>', t)

        def styleable(m):
            seen, out = set(), []
            for line in m.group(0).split('\n'):
                a = re.search(r'<attr\b[^>]*\bname="([^"]+)"', line)
                if a:
                    name = a.group(1)
                    if name in seen and '/>' in line:
                        continue
                    seen.add(name)
                    if name.startswith('android:'):
                        line = re.sub(r'\s+format="[^"]*"', '', line)
                out.append(line)
            return '\n'.join(out)

        t = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', styleable, t, flags=re.S)
        if os.path.basename(d).startswith('layout') or os.path.basename(d).startswith('xml'):
            t = re.sub(r'"@id/', '"@+id/', t)
        if t != s:
            open(p, 'w', encoding='utf-8').write(t)
