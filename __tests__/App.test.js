import fs from 'fs';
import React from 'react';
import {AppRegistry, Text} from 'react-native';
import renderer from 'react-test-renderer';

it('registers "HW_Android" as a screen that shows the app name', () => {
  const register = jest.spyOn(AppRegistry, 'registerComponent');
  require('../index');
  const [name, getComponent] = register.mock.calls[0];
  expect(name).toBe('HW_Android');

  const strings = fs.readFileSync(`${__dirname}/../src/main/res/values/strings.xml`, 'utf8');
  const appName = strings.match(/<string name="app_name">([^<]*)</)[1];
  const Screen = getComponent();
  let tree;
  renderer.act(() => {
    tree = renderer.create(<Screen />);
  });
  expect(tree.root.findByType(Text).props.children).toBe(appName);
});
