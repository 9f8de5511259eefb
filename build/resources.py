#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): puts the unpacked AARs' classes on the class path
(target/classes), rewrites their res/ where Debian's aapt 1 refuses newer syntax, and runs aapt to make
R.java for the app and every library package plus the resource APK that Robolectric loads."""
import glob, os, re, shutil, subprocess, sys, zipfile

framework = sys.argv[1]
base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.join(base, 'target')
classes = os.path.join(target, 'classes')
os.makedirs(classes, exist_ok=True)


def unjar(jar, into):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n.endswith('.class') and not n.startswith('META-INF/'):
                z.extract(n, into)


def fix_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro\b[^>]*>.*?</macro>|<macro\b[^>]*/>', '', text, flags=re.S)

    def styleable(m):
        return re.sub(r'<attr\b[^>]*name="android:[^"]+"[^>]*>',
                      lambda a: re.sub(r'\s+format="[^"]*"', '', a.group(0)), m.group(0))
    return re.sub(r'<declare-styleable\b.*?</declare-styleable>', styleable, text, flags=re.S)


for kind in ('aar', 'test-aar'):
    for f in glob.glob(os.path.join(target, kind + '-files', '*.aar')):
        into = os.path.join(target, kind + 's', os.path.basename(f)[:-4])
        if not os.path.isdir(into):
            zipfile.ZipFile(f).extractall(into)

res_dirs, packages = [], []
for aar in sorted(glob.glob(os.path.join(target, 'aars', '*'))):
    for jar in [os.path.join(aar, 'classes.jar')] + glob.glob(os.path.join(aar, 'libs', '*.jar')):
        if os.path.exists(jar):
            unjar(jar, classes)
    manifest = os.path.join(aar, 'AndroidManifest.xml')
    if os.path.exists(manifest):
        m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
        if m:
            packages.append(m.group(1))
    res = os.path.join(aar, 'res')
    if not os.path.isdir(res) or not os.listdir(res):
        continue
    out = os.path.join(target, 'aar-res', os.path.basename(aar))
    shutil.rmtree(out, ignore_errors=True)
    for folder in os.listdir(res):
        api = re.search(r'-v(\d+)', folder)
        if api and int(api.group(1)) >= 30:
            continue
        for f in os.listdir(os.path.join(res, folder)):
            src, dst = os.path.join(res, folder, f), os.path.join(out, folder, f)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            if f.endswith('.xml'):
                text = open(src, encoding='utf-8').read()
                if folder.startswith('values'):
                    text = fix_values(text)
                elif folder.startswith('layout'):
                    text = re.sub(r'="@id/', '="@+id/', text)
                open(dst, 'w', encoding='utf-8').write(text)
            else:
                shutil.copy(src, dst)
    res_dirs.append(out)

for aar in glob.glob(os.path.join(target, 'test-aars', '*')):
    if os.path.exists(os.path.join(aar, 'classes.jar')):
        unjar(os.path.join(aar, 'classes.jar'), os.path.join(target, 'test-aars', 'classes'))

gen = os.path.join(target, 'generated-sources', 'r')
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
apk = os.path.join(target, 'resources.ap_')
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', os.path.join(base, 'src/main/AndroidManifest.xml'),
       '-I', framework, '-S', os.path.join(base, 'src/main/res')]
for d in res_dirs:
    cmd += ['-S', d]
cmd += ['--extra-packages', ':'.join(sorted(set(packages))), '-J', gen, '-F', apk]
if os.path.isdir(os.path.join(base, 'src/main/assets')):
    cmd += ['-A', os.path.join(base, 'src/main/assets')]
subprocess.run(cmd, check=True)

config = os.path.join(classes, 'com', 'android', 'tools')
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w') as fh:
    fh.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' % (
        os.path.join(base, 'src/main/AndroidManifest.xml'), apk, 'com.prilenor.typingspeedtest.typingmaster'))
