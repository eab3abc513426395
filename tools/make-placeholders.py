#!/usr/bin/env python3
"""Placeholder art: one small image per R.mipmap / R.drawable name the code uses.

Each image is one solid shape (a rounded rectangle for backgrounds, buttons, shapes, cards, tags and
frames, a circle for everything else) in a colour taken from a hash of the name. Backgrounds are
light so that dark text on them stays readable; a name that marks an "off" state (_n, _nor, _off,
_close, _unselected, ...) is greyish and one that marks an "on" state (_s, _sel, _on, _open,
_checked, ...) is saturated, so a control's states look different.

Drawables the code loads as animated GIFs (anim_*, gif_*, and the magic pictures fixed in
res/values/public.xml) are written as single-frame GIFs; all others as PNGs. Names that have an XML
drawable in res/drawable/ (the selectors) are skipped. Standard library only.

Usage: python3 tools/make-placeholders.py   (from the repository root)
"""
import colorsys
import os
import re
import struct
import zlib

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
JAVA = os.path.join(ROOT, 'src', 'main', 'java')
RES = os.path.join(ROOT, 'src', 'main', 'res')
SIZE = 48
GIF_SIZE = 32

OFF = {'n', 'nor', 'normal', 'nomal', 'off', 'close', 'unselected', 'uncheck', 'unchecked', 'not', 'dis'}
ON = {'s', 'sel', 'select', 'selected', 'on', 'open', 'checked', 'check', 'pitchon', 'enable'}
BOXY = {'bg', 'btn', 'shape', 'box', 'frame', 'card', 'tag', 'label', 'indicator'}
# Backgrounds under white words are dark, so that the words stay readable: the voice room's backgrounds by mode
# (which fill their whole square, as they fill the screen), its public screen's bubble, the blind date seats' name
# and heart tags, the room rank's day and week tabs, a chosen room tag.
FULL = {'bg_chart', 'bg_blind', 'bg_live_board', 'bg_room_game_fddr'}
DARK = FULL | {'bg_chat_box_def', 'icon_blind_name_bg_girl', 'icon_blind_name_bg_boy', 'icon_blind_girl_heart_value',
               'icon_blind_boy_heart_value', 'round_indicator_bg', 'bg_create_room_attr'}


def used_names():
    names = {'mipmap': set(), 'drawable': set()}
    pattern = re.compile(r'\b(?<!android\.)R\.(mipmap|drawable)\.([a-z0-9_]+)')
    for folder, _, files in os.walk(JAVA):
        for f in files:
            if f.endswith(('.java', '.kt')):
                with open(os.path.join(folder, f), encoding='utf-8', errors='replace') as src:
                    for kind, name in pattern.findall(src.read()):
                        if name != 'class':  # R.mipmap.class is the class object, not a resource
                            names[kind].add(name)
    # Level badges the code builds by name (Tools.getResImg, MineFragment's wealth bar): levels 0 to 10.
    names['mipmap'].update('%s_%d' % (p, n) for p in ('icon_wealth_level', 'icon_glamour_level', 'icon_tequan_small')
                           for n in range(11))
    # Room type tags the room manager's rows build by name (Tools.getRoomManagerTypeTagRes): the room types 101 to 104.
    names['mipmap'].update('bg_room_manager_type_%d' % n for n in range(101, 105))
    public = os.path.join(RES, 'values', 'public.xml')
    if os.path.exists(public):
        with open(public, encoding='utf-8') as f:
            names['drawable'].update(re.findall(r'type="drawable" name="([a-z0-9_]+)"', f.read()))
    xml_drawables = os.path.join(RES, 'drawable')
    if os.path.isdir(xml_drawables):
        names['drawable'] -= {f[:-4] for f in os.listdir(xml_drawables) if f.endswith('.xml')}
    return names


def colour(name):
    tokens = set(name.split('_'))
    boxy = bool(tokens & BOXY)
    hue = (zlib.crc32(name.encode()) % 360) / 360.0
    if name in DARK:
        sat, val = 0.5, 0.3
    elif tokens & OFF:
        sat, val = 0.12, 0.82
    elif tokens & ON:
        sat, val = 0.8, 0.85
    elif boxy:
        sat, val = 0.3, 0.97
    else:
        sat, val = 0.55, 0.85
    r, g, b = colorsys.hsv_to_rgb(hue, sat, val)
    return (round(r * 255), round(g * 255), round(b * 255)), None if name in FULL else boxy


def inside(x, y, size, boxy):
    if boxy is None:
        return True
    c = (size - 1) / 2.0
    if not boxy:
        return (x - c) ** 2 + (y - c) ** 2 <= (size / 2.0 - 1) ** 2
    r = size // 6
    dx = max(r - x, 0, x - (size - 1 - r))
    dy = max(r - y, 0, y - (size - 1 - r))
    return dx * dx + dy * dy <= r * r


def png(name):
    rgb, boxy = colour(name)
    rows = b''
    for y in range(SIZE):
        rows += b'\0' + b''.join(
            bytes(rgb + (255,)) if inside(x, y, SIZE, boxy) else b'\0\0\0\0' for x in range(SIZE))

    def chunk(kind, data):
        return (struct.pack('>I', len(data)) + kind + data
                + struct.pack('>I', zlib.crc32(kind + data) & 0xffffffff))

    return (b'\x89PNG\r\n\x1a\n'
            + chunk(b'IHDR', struct.pack('>IIBBBBB', SIZE, SIZE, 8, 6, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(rows, 9)) + chunk(b'IEND', b''))


def gif(name):
    rgb, boxy = colour(name)
    pixels = [1 if inside(x, y, GIF_SIZE, boxy) else 0 for y in range(GIF_SIZE) for x in range(GIF_SIZE)]
    # LZW with minimum code size 2: a clear code before every two literal codes keeps the code
    # width at 3 bits, so no string table is needed.
    codes = []
    for i in range(0, len(pixels), 2):
        codes.append(4)
        codes.extend(pixels[i:i + 2])
    codes.append(5)
    bits = acc = 0
    data = bytearray()
    for code in codes:
        acc |= code << bits
        bits += 3
        while bits >= 8:
            data.append(acc & 0xff)
            acc >>= 8
            bits -= 8
    if bits:
        data.append(acc)
    blocks = b''.join(bytes([len(data[i:i + 255])]) + bytes(data[i:i + 255]) for i in range(0, len(data), 255))
    return (b'GIF89a' + struct.pack('<HHBBB', GIF_SIZE, GIF_SIZE, 0x91, 0, 0)
            + bytes((0, 0, 0) + rgb + (0, 0, 0) * 2)
            + b'\x21\xf9\x04\x01\x00\x00\x00\x00'
            + b'\x2c' + struct.pack('<HHHHB', 0, 0, GIF_SIZE, GIF_SIZE, 0)
            + b'\x02' + blocks + b'\x00\x3b')


def main():
    names = used_names()
    for kind, folder in (('mipmap', 'mipmap-xxhdpi'), ('drawable', 'drawable-xxhdpi')):
        out = os.path.join(RES, folder)
        os.makedirs(out, exist_ok=True)
        for f in os.listdir(out):
            os.remove(os.path.join(out, f))
        for name in sorted(names[kind]):
            if kind == 'drawable' and name.startswith(('anim_', 'gif_', 'magic_')):
                data, ext = gif(name), '.gif'
            else:
                data, ext = png(name), '.png'
            with open(os.path.join(out, name + ext), 'wb') as f:
                f.write(data)
        print('%s: %d images' % (folder, len(names[kind])))


if __name__ == '__main__':
    main()
