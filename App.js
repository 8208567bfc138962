/**
 * The app's screen: its name.
 */
import React from 'react';
import {StyleSheet, Text, View} from 'react-native';
import {displayName} from './app.json';

export default function App() {
  return (
    <View style={styles.screen}>
      <Text>{displayName}</Text>
    </View>
  );
}

const styles = StyleSheet.create({
  screen: {flex: 1, alignItems: 'center', justifyContent: 'center'},
});
