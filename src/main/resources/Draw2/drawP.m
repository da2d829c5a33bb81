function drawP(values)
%DRAWP Draws precision P@k as grouped bars: one row of VALUES per cut-off k,
%   one column per compared ranking algorithm.
if nargin < 1 || isempty(values)
    error('No precision values to draw.');
end
figure;
bar(values);
title('P@k');
xlabel('k');
ylabel('Precision');
end
