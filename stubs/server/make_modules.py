#!/usr/bin/env python3
"""Writes the tiny 4-channel ProTracker (M.K.) modules in modules/ that the archive stand-in serves.

Each has one looped 32-byte square-wave sample and one 64-row pattern with a short melody on
channel 1. Run from this folder: python3 make_modules.py
"""
import struct

PERIODS = {"C-2": 428, "D-2": 381, "E-2": 339, "F-2": 320, "G-2": 285, "A-2": 254, "B-2": 226, "C-3": 214}
SAMPLE = bytes([64] * 16 + [256 - 64] * 16)  # signed 8-bit square wave


def module(title, notes):
    head = title.encode("ascii").ljust(20, b"\0")
    # sample 1: name, length in words, finetune, volume, loop start and loop length in words
    head += b"square".ljust(22, b"\0") + struct.pack(">HBBHH", len(SAMPLE) // 2, 0, 64, 0, len(SAMPLE) // 2)
    for _ in range(30):  # samples 2..31 unused
        head += b"\0" * 22 + struct.pack(">HBBHH", 0, 0, 0, 0, 1)
    head += bytes([1, 127]) + bytes(128) + b"M.K."  # song length 1, restart, order table, tag
    pattern = bytearray(64 * 4 * 4)
    step = 64 // len(notes)
    for i, note in enumerate(notes):
        period = PERIODS[note]
        cell = i * step * 16  # row i * step (4 channels of 4 bytes), channel 1
        pattern[cell:cell + 4] = bytes([(period >> 8) & 0x0F, period & 0xFF, 1 << 4, 0])
    return head + bytes(pattern) + SAMPLE


for name, title, notes in [
    ("squaredance.mod", "square dance", ["C-2", "E-2", "G-2", "C-3"]),
    ("tinytune.mod", "tiny tune", ["E-2", "D-2", "C-2", "D-2", "E-2", "E-2", "E-2", "D-2"]),
    ("littleloop.mod", "little loop", ["A-2", "G-2", "F-2", "E-2"]),
]:
    with open("modules/" + name, "wb") as out:
        out.write(module(title, notes))
